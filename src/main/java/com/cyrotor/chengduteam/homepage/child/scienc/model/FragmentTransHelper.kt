/*
 * Switches one container among four ScienFragment tabs, each kept in the given FragmentManager
 * under its own tag. showFragmentByPosition opens a single transaction and has hintFragment hide
 * every tagged fragment. It then either shows the fragment for the position or creates one and
 * adds it. A new fragment loads its data from a callback run once its view exists.
 */
package com.cyrotor.chengduteam.homepage.child.scienc.model

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.amap.api.maps2d.model.LatLng
import com.cyrotor.chengduteam.homepage.child.scienc.fragment.ScienFragment

class  FragmentTransHelper(private val manager: FragmentManager)
{
    //避免出现重复实例，保存fragment标签值
    private val SCIENFRAGMENT_TAG = "SCIENFRAGMENT_TAG"
    private val PLEASEFRAGMENT_TAG = "PLEASEFRAGMENT_TAG"
    private val FOODFRAGMENT_TAG = "FOODFRAGMENT_TAG"
    private val SHOPPINGFRAGMENT_TAG = "SHOPPINGFRAGMENT_TAG"
    //四个fragment
    private lateinit var sciencFragment: ScienFragment
    private lateinit var pleaseFragment: ScienFragment
    private lateinit var foodFragment: ScienFragment
    private lateinit var shoppingFragment: ScienFragment

    /**
     * 自己封装的切换fragment方法
     * @param posiiton 1~4，对应四个fragment
     * @param id  要加载到的布局id值
     */
    fun showFragmentByPosition(
            posiiton: Int,
            latlong: LatLng,
            cityCode: String,
            id: Int
    ) {
        // Hiding, showing and adding all go into this one transaction, so the switch takes effect
        // in a single commit.
        val  transation = manager.beginTransaction()
        //先隐藏其它fragment
        hintFragment(transation)

        // A position outside 1 to 4 falls to the empty else, so the commit only hides all four and
        // nothing is left visible.
        when (posiiton) {
            // The fragment counts as existing if the field is set or the manager already holds
            // something under the tag, which prevents a second instance under the same tag.
            1 -> if (this::sciencFragment.isInitialized || manager.findFragmentByTag(SCIENFRAGMENT_TAG) != null)
            {
                // The field is unset but the tag is present, so the manager holds a fragment this
                // helper instance did not create; that one is shown instead of touching the
                // uninitialized field.
                if (!this::sciencFragment.isInitialized && manager.findFragmentByTag(SCIENFRAGMENT_TAG) != null)
                {
                    transation.show(manager.findFragmentByTag(SCIENFRAGMENT_TAG)!!)
                } else
                {
                    transation.show(sciencFragment)
                }
            } else
            {
                // Data is not loaded here because the view does not exist yet; loading waits for
                // the view-created callback.
                sciencFragment = ScienFragment()
                sciencFragment.setmViewCreated(object : ScienFragment.onViewCreate {
                    override fun onViewCreate() {
                        // The callback captures latlong and cityCode from the call that created
                        // the fragment, and a later call that only shows the fragment does not
                        // reload with new values.
                        sciencFragment.toLoadData(latlong, cityCode, posiiton)
                    }
                })
                // Adding under the tag lets hintFragment and later lookups find this instance.
                transation.add(id, sciencFragment, SCIENFRAGMENT_TAG)
            }
            // Position 2 follows the same lookup, create and add steps, using its own field and
            // tag.
            2 -> if (this::pleaseFragment.isInitialized || manager.findFragmentByTag(PLEASEFRAGMENT_TAG) != null)
            {
                if (!this::pleaseFragment.isInitialized && manager.findFragmentByTag(PLEASEFRAGMENT_TAG) != null)
                {
                    transation.show(manager.findFragmentByTag(PLEASEFRAGMENT_TAG)!!)
                } else
                {
                    transation.show(pleaseFragment)
                }
            } else
            {
                pleaseFragment = ScienFragment()
                pleaseFragment.setmViewCreated(object : ScienFragment.onViewCreate {
                    override fun onViewCreate() {
                        pleaseFragment.toLoadData(latlong, cityCode, posiiton)
                    }
                })
                transation.add(id, pleaseFragment, PLEASEFRAGMENT_TAG)
            }
            // Position 3 follows the same steps, using its own field and tag.
            3 -> if (this::foodFragment.isInitialized || manager.findFragmentByTag(FOODFRAGMENT_TAG) != null)
            {
                if (!this::foodFragment.isInitialized && manager.findFragmentByTag(FOODFRAGMENT_TAG) != null)
                {
                    transation.show(manager.findFragmentByTag(FOODFRAGMENT_TAG)!!)
                } else
                {
                    transation.show(foodFragment)
                }
            } else
            {
                foodFragment = ScienFragment()
                foodFragment.setmViewCreated(object : ScienFragment.onViewCreate {
                    override fun onViewCreate() {
                        foodFragment.toLoadData(latlong, cityCode, posiiton)

                    }
                })
                transation.add(id, foodFragment, FOODFRAGMENT_TAG)
            }
            // Position 4 follows the same steps, using its own field and tag.
            4 -> if (this::shoppingFragment.isInitialized || manager.findFragmentByTag(SHOPPINGFRAGMENT_TAG) != null)
            {
                if (!this::shoppingFragment.isInitialized && manager.findFragmentByTag(SHOPPINGFRAGMENT_TAG) != null)
                {
                    transation.show(manager.findFragmentByTag(SHOPPINGFRAGMENT_TAG)!!)
                } else
                {
                    transation.show(shoppingFragment)
                }
            } else
            {
                shoppingFragment = ScienFragment()
                shoppingFragment.setmViewCreated(object : ScienFragment.onViewCreate {
                    override fun onViewCreate() {
                        shoppingFragment.toLoadData(latlong, cityCode, posiiton)
                    }
                })
                transation.add(id, shoppingFragment, SHOPPINGFRAGMENT_TAG)
            }
            else -> {
            }
        }
        // Unlike commit, this does not throw after the host's state is saved, but the change can
        // then be lost when that state is restored.
        transation.commitAllowingStateLoss()
    }

    //隐藏所有没必要显示出来的fragment
    private fun hintFragment(transation: FragmentTransaction) {
        // Fragments are looked up by tag, so the one the manager holds under that tag is hidden.
        if (manager.findFragmentByTag(SCIENFRAGMENT_TAG) != null) {
            // The target fragment is hidden here too, and the later show in the same transaction
            // makes it visible again. A fragment added in the same call is not yet found by tag,
            // so it is never hidden.
            transation.hide(manager.findFragmentByTag(SCIENFRAGMENT_TAG)!!)
        }
        if (manager.findFragmentByTag(PLEASEFRAGMENT_TAG) != null) {
            transation.hide(manager.findFragmentByTag(PLEASEFRAGMENT_TAG)!!)
        }
        if (manager.findFragmentByTag(FOODFRAGMENT_TAG) != null) {
            transation.hide(manager.findFragmentByTag(FOODFRAGMENT_TAG)!!)
        }
        if (manager.findFragmentByTag(SHOPPINGFRAGMENT_TAG) != null) {
            transation.hide(manager.findFragmentByTag(SHOPPINGFRAGMENT_TAG)!!)
        }
    }
}
