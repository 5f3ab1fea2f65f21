/*
 * Hosts the order list: it shows the base screen's success view with the my_order title and, on
 * first creation, places one MyOrderFragment in the container.
 */
package com.cyrotor.chengduteam.order.myorder

import android.os.Bundle
import com.cyrotor.chengduteam.R
import com.cyrotor.chengduteam.base.ui.BaseActivity

class MyOrderActiity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_order_actiity)
        showSuccessView()
        mTvUititle.text = getText(R.string.my_order)
        // Without this check, a recreated activity would add a second fragment over the restored
        // one.
        if (savedInstanceState == null) {
            var fragment = MyOrderFragment()
            val fm = supportFragmentManager
            val transaction = fm.beginTransaction()
            // MyOrderFragment is added into flContanier on first creation; afterwards it is restored.
            transaction.add(R.id.flContanier, fragment).show(fragment)
            transaction.commit()
        }
    }
}
