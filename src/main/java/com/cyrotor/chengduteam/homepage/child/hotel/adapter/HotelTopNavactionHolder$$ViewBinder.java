/*
 * Binds every view of the hotel top navigation bar into HotelTopNavactionHolder's fields. These
 * are the back area, four room tabs (each with a label, an underline and a clickable container),
 * the tab row, the bar background, the title and the back icon. Five views get debounced click
 * listeners: the back area and the four tab containers. All of them call the holder's
 * onClick(View), which tells them apart by id. Those five views are also kept in InnerUnbinder, so
 * unbind can remove the listeners before nulling the holder's fields. Every lookup is required, so
 * a missing id or a wrong view type makes the bind fail.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class HotelTopNavactionHolder$$ViewBinder<T extends HotelTopNavactionHolder>
  implements ViewBinder<T>
{
  public Unbinder bind(Finder paramFinder, final T paramT, Object paramObject)
  {
    InnerUnbinder<T> localInnerUnbinder = createUnbinder(paramT);
    // Views that have both a field and a click handler are looked up once. The same View is then
    // cast for the field and given the listener.
    View localView1 = (View)paramFinder.findRequiredView(paramObject, R.id.rlLeftReturClick, "field 'rlLeftReturClick' and method 'onClick'");
    paramT.rlLeftReturClick = ((RelativeLayout)paramFinder.castView(localView1, R.id.rlLeftReturClick, "field 'rlLeftReturClick'"));
    // The unbinder keeps its own reference, so unbind can clear the listener independently of the
    // holder's field.
    localInnerUnbinder.rlLeftReturClick = localView1;
    // The clicked view is passed through, because the holder's single onClick switches on its id.
    localView1.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
        paramT.onClick(paramView);
      }
    });
    // Each tab has a label, an underline (viewRoomNN) and a clickable container (cllRoomNN). The
    // same three-step pattern repeats for tabs 01 to 04.
    paramT.tvRoom01 = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tvRoom01, "field 'tvRoom01'"), R.id.tvRoom01, "field 'tvRoom01'"));
    // Underlines are kept as plain View, so no cast is needed, but the lookup is still required.
    paramT.viewRoom01 = ((View)paramFinder.findRequiredView(paramObject, R.id.viewRoom01, "field 'viewRoom01'"));
    View localView2 = (View)paramFinder.findRequiredView(paramObject, R.id.cllRoom01, "field 'cllRoom01' and method 'onClick'");
    paramT.cllRoom01 = ((LinearLayout)paramFinder.castView(localView2, R.id.cllRoom01, "field 'cllRoom01'"));
    localInnerUnbinder.cllRoom01 = localView2;
    localView2.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
        paramT.onClick(paramView);
      }
    });
    paramT.tvRoom02 = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tvRoom02, "field 'tvRoom02'"), R.id.tvRoom02, "field 'tvRoom02'"));
    paramT.viewRoom02 = ((View)paramFinder.findRequiredView(paramObject, R.id.viewRoom02, "field 'viewRoom02'"));
    // The third tab's container is bound and wired exactly like the first two.
    View localView3 = (View)paramFinder.findRequiredView(paramObject, R.id.cllRoom02, "field 'cllRoom02' and method 'onClick'");
    paramT.cllRoom02 = ((LinearLayout)paramFinder.castView(localView3, R.id.cllRoom02, "field 'cllRoom02'"));
    localInnerUnbinder.cllRoom02 = localView3;
    localView3.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
        paramT.onClick(paramView);
      }
    });
    paramT.tvRoom03 = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tvRoom03, "field 'tvRoom03'"), R.id.tvRoom03, "field 'tvRoom03'"));
    paramT.viewRoom03 = ((View)paramFinder.findRequiredView(paramObject, R.id.viewRoom03, "field 'viewRoom03'"));
    View localView4 = (View)paramFinder.findRequiredView(paramObject, R.id.cllRoom03, "field 'cllRoom03' and method 'onClick'");
    paramT.cllRoom03 = ((LinearLayout)paramFinder.castView(localView4, R.id.cllRoom03, "field 'cllRoom03'"));
    localInnerUnbinder.cllRoom03 = localView4;
    localView4.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
        paramT.onClick(paramView);
      }
    });
    paramT.tvRoom04 = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tvRoom04, "field 'tvRoom04'"), R.id.tvRoom04, "field 'tvRoom04'"));
    paramT.viewRoom04 = ((View)paramFinder.findRequiredView(paramObject, R.id.viewRoom04, "field 'viewRoom04'"));
    // This is the fourth and last clickable tab. The holder's onClick maps it to index 3.
    View localView5 = (View)paramFinder.findRequiredView(paramObject, R.id.cllRoom04, "field 'cllRoom04' and method 'onClick'");
    paramT.cllRoom04 = ((LinearLayout)paramFinder.castView(localView5, R.id.cllRoom04, "field 'cllRoom04'"));
    localInnerUnbinder.cllRoom04 = localView5;
    localView5.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
        paramT.onClick(paramView);
      }
    });
    // The remaining views have no click handlers, so only the holder references them and unbind
    // just nulls them.
    paramT.llTopRoomGroup = ((LinearLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.llTopRoomGroup, "field 'llTopRoomGroup'"), R.id.llTopRoomGroup, "field 'llTopRoomGroup'"));
    paramT.rlTopGroup = ((RelativeLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.rlTopGroup, "field 'rlTopGroup'"), R.id.rlTopGroup, "field 'rlTopGroup'"));
    paramT.tvTitleName = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tvTitleName, "field 'tvTitleName'"), R.id.tvTitleName, "field 'tvTitleName'"));
    paramT.ivLeft = ((ImageView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.ivLeft, "field 'ivLeft'"), R.id.ivLeft, "field 'ivLeft'"));
    return localInnerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T paramT)
  {
    return new InnerUnbinder<>(paramT);
  }

  protected static class InnerUnbinder<T extends HotelTopNavactionHolder>
    implements Unbinder
  {
    View cllRoom01;
    View cllRoom02;
    View cllRoom03;
    View cllRoom04;
    View rlLeftReturClick;
    private T target;

    protected InnerUnbinder(T paramT)
    {
      this.target = paramT;
    }

    /**
     * Final, so a subclass cannot skip the double-unbind guard. The target is cleared after the
     * hook runs, so a second call throws.
     */
    public final void unbind()
    {
      T localObject = this.target;
      if (localObject == null)
        throw new IllegalStateException("Bindings already cleared.");
      unbind(localObject);
      this.target = null;
    }

    /**
     * For each clickable view, the listener is removed through the unbinder's own reference, then
     * the matching holder fields are nulled. No view reference survives in the holder after this.
     */
    protected void unbind(T paramT)
    {
      this.rlLeftReturClick.setOnClickListener(null);
      paramT.rlLeftReturClick = null;
      paramT.tvRoom01 = null;
      paramT.viewRoom01 = null;
      this.cllRoom01.setOnClickListener(null);
      paramT.cllRoom01 = null;
      paramT.tvRoom02 = null;
      paramT.viewRoom02 = null;
      this.cllRoom02.setOnClickListener(null);
      paramT.cllRoom02 = null;
      paramT.tvRoom03 = null;
      paramT.viewRoom03 = null;
      this.cllRoom03.setOnClickListener(null);
      paramT.cllRoom03 = null;
      paramT.tvRoom04 = null;
      paramT.viewRoom04 = null;
      this.cllRoom04.setOnClickListener(null);
      paramT.cllRoom04 = null;
      paramT.llTopRoomGroup = null;
      paramT.rlTopGroup = null;
      paramT.tvTitleName = null;
      paramT.ivLeft = null;
    }
  }
}
