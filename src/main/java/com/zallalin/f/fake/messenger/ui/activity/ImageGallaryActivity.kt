/*
 * Shows the images returned by ImageUtils.getImages in a three-column grid and opens
 * ScreenSlidePagerActivity at the tapped image. Two paths lead there: the adapter's onItemClick
 * callback, and onClick for a row view whose tag holds its index. Both put that index into the
 * extras under "position", which the pager screen reads as its start page. The list is loaded once
 * in onCreate, so later changes to the images appear only when the screen is created again.
 */
package com.zallalin.f.fake.messenger.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ImageGalleryAdapter
import app.base.BaseActivity
import app.model.SimpleInfo
import app.ui.listener.GalleryClickListener
import app.util.ImageUtils
import com.zallalin.f.fake.messenger.blackpink.R

class ImageGallaryActivity : BaseActivity(), View.OnClickListener, ImageGalleryAdapter.ItemClickListener {
    /**
     * Called by ImageGalleryAdapter, which gets this activity as its listener in onCreate; info is
     * ignored and only the position reaches the next screen.
     */
    override fun onItemClick(position: Int, info: SimpleInfo?) {
        val mBundle = Bundle()
        mBundle.putSerializable("position", position)
        val intent = Intent(this@ImageGallaryActivity, ScreenSlidePagerActivity::class.java)
        intent.putExtras(mBundle)

        startActivity(intent)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.lin_image_gallary_row) {
            // The row's tag must hold its Int index; any other tag makes this cast throw.
            val position = v.tag as Int

            val mBundle = Bundle()
            mBundle.putInt("position", position)
            val intent = Intent(this@ImageGallaryActivity, ScreenSlidePagerActivity::class.java)
            intent.putExtras(mBundle)

            startActivity(intent)

        }
    }

    var adapter: ImageGalleryAdapter? = null

    lateinit var items: ArrayList<SimpleInfo>  //all image info

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_gallary)
        val myToolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(myToolbar)
        val title = myToolbar.findViewById<View>(R.id.textview_toolbar_title) as TextView
        title.text = getString(R.string.title_gallary)
        myToolbar.setBackgroundColor(resources.getColor(R.color.colorPrimaryDark))
        myToolbar.setNavigationIcon(R.drawable.ic_back)
        myToolbar.setNavigationOnClickListener(GalleryClickListener(this))

        items = ArrayList()

        val recyclerView = findViewById<View>(R.id.recyclerview) as RecyclerView
        recyclerView.setHasFixedSize(false)

        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.isNestedScrollingEnabled = false

        // ScreenSlidePagerActivity loads its list with the same argument, which lets a grid
        // position serve as a page index there.
        items = ImageUtils.getImages("dreammagic")
        adapter = ImageGalleryAdapter(this, items, this@ImageGallaryActivity)
        recyclerView.adapter = adapter

    }

    override fun onDestroy() {
        super.onDestroy()
      }

    override fun onResume() {
        super.onResume()

    }

    override fun onStart() {
        super.onStart()
    }

    companion object {
        private val TAG = ImageGallaryActivity::class.java.simpleName
    }
}
