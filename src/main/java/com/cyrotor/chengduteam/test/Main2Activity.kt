/*
 * Prepares a screen that builds a one-item Folder list and stores it in an Intent extra under
 * "data". Clicks on ivTans reach onViewClicked through the matching view binder.
 */
package com.cyrotor.chengduteam.test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import butterknife.OnClick
import com.cyrotor.chengduteam.R
import com.cyrotor.chengduteam.base.ui.BaseActivity
import com.cyrotor.chengduteam.my.image.bean.Folder
import java.io.Serializable

class Main2Activity : BaseActivity() {
  private var list: MutableList<Folder>?=null



  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_main2)
    list= ArrayList<Folder>()
    list!!.add(Folder(""))
    val intent=Intent()
    // The cast selects the Serializable putExtra overload, and it succeeds because the list is an
    // ArrayList.
    intent.putExtra("data",list as Serializable)


  }

  private fun launchActivity(clazz: Class<*>) {
    startActivity(Intent(this, clazz))
  }
  @OnClick(R.id.ivTans)
  fun onViewClicked() {
  }
}
