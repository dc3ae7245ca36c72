/*
 * Pages through the same image list the gallery screen loads, starting at the "position" passed in
 * the intent, and lets the user share or delete the image shown. onCreate reads the start index
 * and calls setupViews, which finds the toolbar and pager, reloads the list, builds a new adapter
 * and registers this activity as click and page-change listener. The toolbar icons, the arrow
 * buttons and pager scrolling all end in updateNavButtons, so the arrows match the page. A
 * confirmed delete removes the file, then calls setupViews again so the pager is rebuilt from a
 * fresh listing.
 */
package com.zallalin.f.fake.messenger.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.adapter.ScreenSlidePagerAdapter
import app.base.BaseActivity
import app.model.SimpleInfo
import app.ui.listener.PagerClickListener
import app.util.ImageUtils
import com.zallalin.f.fake.messenger.blackpink.R
import java.io.File

class ScreenSlidePagerActivity : BaseActivity(), View.OnClickListener, ViewPager.OnPageChangeListener {
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.imgview_toolbar_share) {
            // The shared file is the one behind the page shown now, and its path comes from the
            // item's first value.
            val position = viewPager!!.currentItem
            val path = items!![position].first
            val imageFile = File(path)
            val share = Intent(Intent.ACTION_SEND)
            share.putExtra(Intent.EXTRA_TEXT, "Let's take a selfie with " + getString(R.string.app_name) + "\n https://play.google.com/store/apps/details?id=" + "com.zallalin.f.fake.messenger.blackpink")
            share.type = "image/jpg"
            // The image is sent as a file Uri in EXTRA_STREAM alongside the text, and the chooser
            // lets the user pick the receiving app.
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile))
            startActivity(Intent.createChooser(share, "Share Classmate Snapshot"))
        } else if (id == R.id.imgview_toolbar_delete) {
            val ctx = v.context
            val builder = AlertDialog.Builder(ctx, R.style.AlertDialogCustom)
            // Because the dialog is not cancelable, touching outside does nothing; only the
            // buttons or BackKeyListener close it.
            builder.setCancelable(false)
            val message = getString(R.string.msg_delete)
            builder.setMessage(message)
            builder.setPositiveButton("Yes", object: DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    // The index is read again when Yes is pressed rather than captured when the
                    // dialog opened.
                    val position = viewPager!!.currentItem
                    if (items!!.size > 0) {
                        val path = items!![position].first
                        var delete = false
                        try {
                            val f = File(path)
                            if (f.exists()) {
                                // delete stays false when the file is missing or when File.delete
                                // fails or throws, and that leads to the failure toast.
                                delete = f.delete()
                            }
                        } catch (e: Exception) {
                            Log.e("FileManager", "" + e.message)
                        }
                        if (delete) {
                            items!!.remove(items!![position])
                            Toast.makeText(this@ScreenSlidePagerActivity, "Image has been deleted from phone", Toast.LENGTH_LONG).show()
                            // Deleting the last image closes the screen, and the return skips
                            // setupViews.
                            if (items!!.size == 0) {
                                finish()
                                return
                            }
                        } else {
                            Toast.makeText(this@ScreenSlidePagerActivity, "Unable to delete this image", Toast.LENGTH_LONG).show()
                        }
                    }
                    // Runs after a failed delete too; it reloads items from ImageUtils and makes a
                    // new adapter, so the pager shows a fresh listing and goes back to
                    // startPosition.
                    setupViews()
                }
            })
            builder.setNegativeButton("No", DismissListener())
            builder.setOnKeyListener(BackKeyListener())
            val alertDialog = builder.create()
            alertDialog.show()
        } else if (id == R.id.left_nav) {
            currentPage = viewPager!!.currentItem
            // At page 0 the left arrow leaves the pager where it is.
            if (currentPage > 0) {
                viewPager!!.currentItem = currentPage - 1
                currentPage -= 1
            } else if (currentPage == 0) {
                viewPager!!.currentItem = currentPage
            }
        } else if (id == R.id.right_nav) {
            // currentPage is set to one past the pager's index before the pager moves, and
            // updateNavButtons below receives this value.
            currentPage = viewPager!!.currentItem + 1
            viewPager!!.currentItem = currentPage
        }
        // Every click branch ends here, including share and opening the delete dialog, so the
        // arrows are refreshed each time.
        updateNavButtons(currentPage)
    }

    /**
     * Called repeatedly during a swipe with the leftmost visible page, so the arrows follow the
     * drag before onPageSelected fires.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        updateNavButtons(position)
    }

    override fun onPageSelected(position: Int) {
        updateNavButtons(viewPager!!.currentItem)
    }

    override fun onPageScrollStateChanged(state: Int) {
        updateNavButtons(viewPager!!.currentItem)
    }

    /**
     * Hides any arrow that has nowhere to go. With 5 items, position 0 hides left, position 4
     * hides right, and positions 1 to 3 show both; a single item hides both. Both arrows are first
     * made visible, so a hide from an earlier page does not stick.
     */
    fun updateNavButtons(position: Int) {
        leftNav!!.visibility = View.VISIBLE
        rightNav!!.visibility = View.VISIBLE
        if (items!!.size == 1) {
            rightNav!!.visibility = View.INVISIBLE
            leftNav!!.visibility = View.INVISIBLE
        } else if (position == 0) {
            leftNav!!.visibility = View.INVISIBLE
        } else if (position == items!!.size - 1) {
            rightNav!!.visibility = View.INVISIBLE
        }
    }

    internal class DismissListener: DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    internal class BackKeyListener: DialogInterface.OnKeyListener {
        /**
         * Returns true for every key, so the dialog consumes all key events; only Back also
         * dismisses it.
         */
        override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
            }
            return true
        }
    }

    /**
     * The pager widget, which handles animation and allows swiping horizontally to access previous
     * and next images.
     */
    var viewPager: ViewPager? = null
    /**
     * The pager Adapter
     */
    var pagerAdapter: PagerAdapter? = null
    /**
     * the position of image which is selected in previous screen
     */
    var startPosition = 0
    var items: ArrayList<SimpleInfo>? = null

    var leftNav: ImageButton? = null
    var rightNav: ImageButton? = null
    /**
     * Last page index set by the arrow buttons; the page callbacks read the pager directly
     * instead.
     */
    var currentPage = 0

    fun setupViews() {
        val myToolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(myToolbar)
        val title = myToolbar.findViewById<TextView>(R.id.textview_toolbar_title)!!
        title.text = getString(R.string.title_share_with_friends)

        val mShareImage = myToolbar.findViewById<View>(R.id.imgview_toolbar_share) as ImageView
        val mDeleteIcon = myToolbar.findViewById<View>(R.id.imgview_toolbar_delete) as ImageView
        mDeleteIcon.setImageResource(R.drawable.gallery_delete_icon)
        mShareImage.visibility = View.VISIBLE
        mDeleteIcon.visibility = View.VISIBLE
        mShareImage.setOnClickListener(this)
        mDeleteIcon.setOnClickListener(this)

        myToolbar.setBackgroundColor(resources.getColor(R.color.colorPrimaryDark))
        myToolbar.setNavigationIcon(R.drawable.ic_back)
        myToolbar.setNavigationOnClickListener(PagerClickListener(this@ScreenSlidePagerActivity))

        viewPager = findViewById<View>(R.id.pager) as ViewPager

        items = ImageUtils.getImages("dreammagic")
        pagerAdapter = ScreenSlidePagerAdapter(supportFragmentManager, items, startPosition)
        viewPager!!.adapter = pagerAdapter
        viewPager!!.currentItem = startPosition
        viewPager!!.addOnPageChangeListener(this)

        leftNav = findViewById<View>(R.id.left_nav) as ImageButton
        rightNav = findViewById<View>(R.id.right_nav) as ImageButton
        leftNav!!.setOnClickListener(this)
        rightNav!!.setOnClickListener(this)

        // Sets the arrows for the first page shown, since currentItem was set before this activity
        // was listening for page changes.
        updateNavButtons(viewPager!!.currentItem)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_screen_slide)
        val mBundle = intent.extras
        // A position stored by putInt or by putSerializable with an Int is held as an Integer
        // either way, so getInt reads it; with no extra the pager starts at page 0.
        if (mBundle != null && mBundle.getSerializable("position") != null) {
            startPosition = mBundle.getInt("position")
        }
        setupViews()
    }

    override fun onBackPressed() {
        // Hands Back to the dispatcher, which runs any registered callbacks or otherwise finishes
        // the activity.
        onBackPressedDispatcher.onBackPressed()
    }
}
