/*
 * Lists the chats that already have saved history, built from a fixed set of five contacts and the
 * "LoadHistory" shared preferences. onCreate wires up the views, opens those preferences and loads
 * the banner ad once. onResume then reads a comma-separated string for each contact title and
 * keeps the contacts whose string is not empty, using its last piece as the preview. The list is
 * rebuilt on every resume, so history saved by another screen appears as soon as the user comes
 * back here.
 */
package com.zallalin.f.fake.messenger.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chatlist.ui.main.adapter.ChatListAdapter
import app.base.BaseActivity
import app.model.ChatAttachment
import com.google.android.gms.ads.AdView
import com.zallalin.f.fake.messenger.blackpink.R

class ListBotChatActivity : BaseActivity() {

    var recyclerView: RecyclerView? = null
    var searchEdit: EditText? = null
    //Banner
    var adView: AdView? = null
    var adapter: ChatListAdapter? = null
    /**
     * Opened in onCreate, which runs before onResume, so onResume can dereference it with !!.
     */
    var historyPrefs: SharedPreferences? = null
    var notFoundText: TextView? = null

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_list_chat_bot)

        recyclerView = findViewById(R.id.rc_chatlist)
        searchEdit = findViewById(R.id.ed_search)
        notFoundText = findViewById(R.id.txt_notfound)

        var layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        layoutManager.orientation = LinearLayoutManager.VERTICAL

        recyclerView!!.layoutManager = layoutManager

        recyclerView!!.isNestedScrollingEnabled = false
        recyclerView!!.setHasFixedSize(false)

        historyPrefs = getSharedPreferences("LoadHistory", Context.MODE_PRIVATE)

        adView = findViewById(R.id.adView)
        loadAds()

    }

    override fun onResume() {
        super.onResume()

        val chatsWithHistory: ArrayList<ChatAttachment> = ArrayList()
        val list: ArrayList<ChatAttachment> = ArrayList()

        list.add(ChatAttachment(R.drawable.jennie, "Jennie", "Hey!! My Love. I miss you", ""))
        // The first two entries share a picture and message but differ in the capitalisation of
        // the title, and preference keys match exactly, so each reads its own history.
        list.add(ChatAttachment(R.drawable.jennie, "JennIe", "Hey!! My Love. I miss you", ""))
        list.add(ChatAttachment(R.drawable.jisoo, "Jisoo", "Hey!! My Love. I miss you", ""))
        list.add(ChatAttachment(R.drawable.lisa, "Lisa", "Hey!! My Love. I miss you", ""))
        list.add(ChatAttachment(R.drawable.rose, "Rose", "Hey!! My Love. I miss you", ""))

        for (i in list.indices) {
            // An empty string (also the default) means no history, so that chat is left out of
            // chatsWithHistory.
            if (historyPrefs!!.getString(list[i].title, "") != "") {

                var value = historyPrefs!!.getString(list[i].title, "")
                if (value != "") {

                    // the last stored entry is shown as the preview message
                    val values = value!!.split(",").toTypedArray()
                    // The picture is chosen by list index rather than taken from list[i]; index 0
                    // falls to the default branch, and reaching index 2 also calls showAd.
                    val image = if (i == 1) {
                        R.drawable.jennie
                    } else if (i == 2) {
                        showAd()
                        R.drawable.jisoo
                    } else if (i == 3) {
                        R.drawable.lisa
                    } else if (i == 4) {
                        R.drawable.rose
                    } else {
                        R.drawable.jennie
                    }
                    // Example: a stored value "hi,see you" gives the preview "see you"; a value
                    // with no comma is shown whole.
                    chatsWithHistory.add(ChatAttachment(image, list[i].title, values[values.size - 1], ""))
                }


            }
        }

        // The not-found text shows only when no contact has history; the empty adapter is still
        // attached below it.
        if (chatsWithHistory.size == 0) {
            notFoundText!!.visibility = View.VISIBLE
        } else {
            notFoundText!!.visibility = View.GONE
        }

        // The adapter gets both the filtered chats and the full contact list, and it is replaced
        // on every resume instead of being updated in place.
        adapter = ChatListAdapter(this, chatsWithHistory, list)
        recyclerView!!.adapter = adapter
    }
}
