/*
 * Binds the views that HotelServerAndOrderneedKnowHolder needs from its inflated layout. The
 * AutoLinefeedLayout goes into the holder's parent field. A debounced click on the room-info view
 * is forwarded to the holder's no-argument onClick. The returned InnerUnbinder keeps its own
 * reference to that clickable view, so unbind can detach the listener even though the holder has
 * no field for it. A second unbind fails.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.view.AutoLinefeedLayout;

public class HotelServerAndOrderneedKnowHolder$$ViewBinder<T extends HotelServerAndOrderneedKnowHolder>
  implements ViewBinder<T>
{
  /**
   * Both lookups are required ButterKnife lookups, so binding fails if either id is missing from
   * the layout passed as paramObject.
   */
  public Unbinder bind(Finder paramFinder, final T paramT, Object paramObject)
  {
    InnerUnbinder<T> localInnerUnbinder = createUnbinder(paramT);
    paramT.parent = ((AutoLinefeedLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.iconHotelGroup, "field 'parent'"), R.id.iconHotelGroup, "field 'parent'"));
    View localView = (View)paramFinder.findRequiredView(paramObject, R.id.llShowRoomInfo, "method 'onClick'");
    // This is stored only in the unbinder, because the holder never keeps this view and unbind
    // must still reach it to clear the listener.
    localInnerUnbinder.llShowRoomInfo = localView;
    // ButterKnife's debouncing listener filters rapid repeated clicks before doClick forwards to
    // the holder.
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
        paramT.onClick();
      }
    });
    return localInnerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T paramT)
  {
    return new InnerUnbinder<>(paramT);
  }

  protected static class InnerUnbinder<T extends HotelServerAndOrderneedKnowHolder>
    implements Unbinder
  {
    View llShowRoomInfo;
    private T target;

    protected InnerUnbinder(T paramT)
    {
      this.target = paramT;
    }

    public final void unbind()
    {
      T localObject = this.target;
      if (localObject == null)
        throw new IllegalStateException("Bindings already cleared.");
      unbind(localObject);
      // Clearing the target makes any later unbind call hit the already-cleared check and throw.
      this.target = null;
    }

    /**
     * This runs once per binding, from the final unbind above. It nulls the holder's field and
     * removes the click listener.
     */
    protected void unbind(T paramT)
    {
      paramT.parent = null;
      this.llShowRoomInfo.setOnClickListener(null);
    }
  }
}
