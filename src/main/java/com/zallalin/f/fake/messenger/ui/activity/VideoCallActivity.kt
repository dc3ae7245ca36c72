/*
 * Shows a horizontal list of timed call entries and, on a click, schedules an alarm broadcast and
 * starts an on-screen countdown. onCreate reads member image names from an asset JSON file and
 * builds five RangeInfo entries, each with a randomly picked member image. It binds them through
 * VideoListAdapter, with this activity as the click listener. onItemClick turns the clicked
 * entry's start and end into minutes and seconds and sets a one-shot RTC_WAKEUP alarm for that
 * moment. It then cancels any running countdown and posts a new CountdownRunnable one second
 * later.
 */
package com.zallalin.f.fake.messenger.ui.activity

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.VideoListAdapter
import app.model.KeyValue
import app.model.RangeInfo
import app.base.BaseActivity
import app.listener.ItemEventListener
import app.ui.listener.CountdownRunnable
import com.zallalin.f.fake.messenger.blackpink.R
import com.zallalin.f.fake.messenger.service.AlarmBroadcast
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.nio.charset.Charset
import java.util.Calendar
import java.util.Random

class VideoCallActivity : BaseActivity(), ItemEventListener {
@JvmField var countdownText: TextView? = null
lateinit var recyclerView: RecyclerView
lateinit var homeAdapter: VideoListAdapter
var items: ArrayList<RangeInfo>? = null
var members: ArrayList<KeyValue>? = null
var alarmManager: AlarmManager? = null
/**
 * Exposed as plain fields so code holding the activity, such as the CountdownRunnable built in
 * onItemClick, can read or change them.
 */
@JvmField var countdownRunnable: Runnable? = null
@JvmField var handler: Handler? = null
@JvmField var initialMillis = 1 * 60 // Total in milliseconds
@JvmField var countdownMillis = 1 * 60 // Total in milliseconds

override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.fragment_call)

    items = ArrayList()
    members = ArrayList()

    handler = Handler()

    alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager


    recyclerView = findViewById<RecyclerView>(R.id.rv_videos)!!
    countdownText = findViewById(R.id.tv_coutdown)

    try {
        val json = readAsset("bts_group.json")
        val jsonArray = JSONObject(json).getJSONArray("idol")

        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            Log.d("Details-->", jsonObject.get("member_image").toString())
            val memberImage = jsonObject.get("member_image").toString()

            // Both parts of the pair get the same "image/"-prefixed path, and the entries below
            // use the second part.
            val keyValue = KeyValue("image/" + jsonObject.get("member_image").toString(), "image/" + memberImage)
            Log.d("Details-->", keyValue.toString())

            members?.add(keyValue)
            Log.d("Details-->", " list == " + members?.get(i)?.first + " ----- " + members!!.get(i).second)
        }
    } catch (e1: JSONException) {
        e1.printStackTrace()
    }
    // randomIndex(0, size) picks an index from 0 to size-1. If no members were read, nextInt(0)
    // throws IllegalArgumentException.
    items!!.add(RangeInfo(members!![randomIndex(0, members!!.size)].second, "1 Second", 0, 2))
    items!!.add(RangeInfo(members!![randomIndex(0, members!!.size)].second, "10 second", 0, 10))
    items!!.add(RangeInfo(members!![randomIndex(0, members!!.size)].second, "20 second", 0, 20))
    items!!.add(RangeInfo(members!![randomIndex(0, members!!.size)].second, "30 second", 0, 30))
    items!!.add(RangeInfo(members!![randomIndex(0, members!!.size)].second, "60 second", 0, 60))

    val mLayoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL, false
    )

    recyclerView.setLayoutManager(mLayoutManager)
    recyclerView.setNestedScrollingEnabled(true)
    recyclerView.setItemAnimator(DefaultItemAnimator())
    recyclerView.setHasFixedSize(true)

    homeAdapter = VideoListAdapter(this, items!!, this)
    recyclerView.setAdapter(homeAdapter)
    homeAdapter.notifyDataSetChanged()

    loadAds()

}

/**
 * Returns a value in [startnum, endnumber). For (0, 5), nextInt(5) yields 0 to 4, and adding 0
 * keeps it there. endnumber must be greater than startnum.
 */
fun randomIndex(startnum:Int, endnumber:Int):Int {
    val r = Random()
    var m = 0
    m = (endnumber-startnum)
    m = r.nextInt(m)+startnum
    return m
}

    /**
     * Returns the asset's content decoded as UTF-8, or null if opening or reading fails.
     */
    fun readAsset(fileName: String): String? {
        var json: String? = null
        try {
            val file = assets.open(fileName)
            val size = file.available()
            val buffer = ByteArray(size)
            file.read(buffer)
            file.close()

            val charset = Charset.forName("UTF-8")
            json = String(buffer, charset)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }

        return json
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onItemClick(position: Int, viewType: Int, viewholder: RecyclerView.ViewHolder) {
        val item = items!!.get(position)
        // start is used as minutes and end as seconds. For the "10 second" entry (0, 10), the
        // alarm falls 10 seconds from now.
        val minutes = item.start!!
        val seconds = item.end!!
        // Set the alarm to the desired future time
        val alarmTime = Calendar.getInstance()
        alarmTime.add(Calendar.MINUTE, minutes)
        alarmTime.add(Calendar.SECOND, seconds)

        val futureTime = Calendar.getInstance()
        val newDate = futureTime.clone() as Calendar

        // Set the hour, minute, and second fields to the desired values
        newDate.set(Calendar.HOUR_OF_DAY, alarmTime.get(Calendar.HOUR_OF_DAY))
        newDate.set(Calendar.MINUTE, alarmTime.get(Calendar.MINUTE))
        newDate.set(Calendar.SECOND, alarmTime.get(Calendar.SECOND))
        // Copying only hour, minute and second onto today's date, with milliseconds dropped, can
        // give a time in the past when now plus the offset crosses midnight. For example, 23:59:55
        // plus 10 seconds gives 00:00:05 today, and the check below moves it one day ahead.
        newDate.set(Calendar.MILLISECOND, 0)

        if (newDate.compareTo(futureTime) <= 0) {
            newDate.add(Calendar.DATE, 1)
        }

        // Build intent to start the AlarmBroadcast receiver when the timer expires
        val i = Intent(this, AlarmBroadcast::class.java)
        // Request code 99 with FLAG_CANCEL_CURRENT cancels any earlier pending intent for this
        // receiver, so an alarm set by an earlier click no longer delivers.
        val alarmIntent = PendingIntent.getBroadcast(this, 99, i, PendingIntent.FLAG_CANCEL_CURRENT)

        alarmManager!!.set(AlarmManager.RTC_WAKEUP, newDate.timeInMillis, alarmIntent)

        // Removing the old runnable keeps only one countdown ticking after repeated clicks.
        countdownRunnable?.let { handler?.removeCallbacks(it) }

        // For (0, 10), this gives 0*60*1000 + 10*1000 = 10000 ms, and the text starts at 10.
        initialMillis = (minutes * 60 * 1000) + seconds * 1000
        countdownMillis = (minutes * 60 * 1000) + seconds * 1000
        val runnable = CountdownRunnable(this@VideoCallActivity)
        countdownRunnable = runnable
        // The start value shows for the first second; each tick then shows the value left.
        countdownText?.text = (initialMillis / 1000).toString()
        handler!!.postDelayed(runnable, 1000L)
 }

}
