/*
 * Shows one group chat room over a shared socket and keeps its message list in step with socket
 * events. On view creation it takes the app-wide chat socket, registers four event handlers built
 * around a GroupChatPresenter, then emits find_group or switch_group to ask for the room. Results
 * come back through the overridden GroupCallback methods, which update the toolbar, member count
 * and list on the UI thread. Sending, paging older messages on pull-to-refresh and leaving on stop
 * are emits on the same socket. These emits use groupId and pageIndex, which loadGroup and
 * onGroupLoaded set, so the order onCreateView, onViewCreated, loadGroup matters.
 */
package app.selfie.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.BaseCardAdapter
import app.adapter.ChatAdapter
import app.adapter.ChatAdapter.ChatAdapterItem
import app.api.response.GroupCallback
import app.api.response.GroupChatPresenter
import app.api.response.GroupEventHandler
import app.api.response.MessageEventHandler
import app.api.response.ResponseParser
import app.api.response.UserEventHandler
import app.model.ChatGroup
import app.model.MessageItem
import app.model.MessageType
import app.model.UserItem
import app.base.BaseFragment
import app.ui.ids.ViewIds
import app.util.AppConfig
import app.util.UserPreferences
import com.zallalin.f.fake.messenger.base.BaseApp
import com.zallalin.f.fake.messenger.blackpink.R
import io.socket.client.Socket
import java.net.URISyntaxException

class ChatGroupFragment : BaseFragment<GroupChatPresenter>(), GroupCallback,
    View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseCardAdapter.PageListener {

    /**
     * Room id taken from the last room info in onGroupLoaded; it stays null until then, and
     * onRefresh needs it non-null.
     */
    @JvmField
    var groupId: String? = null

    /**
     * Holds the rendered rows: onMessageLoaded appends at the end, onMessagesLoaded inserts older
     * pages at index 0, and loadGroup swaps in an empty list.
     */
    private var adapter: ChatAdapter<ChatAdapterItem>? = null

    private var recyclerView: RecyclerView? = null

    /**
     * Assigned once in onViewCreated; the ?. emits do nothing while it is null, but loadGroup
     * dereferences it with !!.
     */
    private var socket: Socket? = null

    /**
     * Set from the room's peopleCount and lowered by one for each user-left event; nothing here
     * raises it when someone joins.
     */
    private var memberCount = 0

    private var swipeRefresh: SwipeRefreshLayout? = null

    private var sendButton: TextView? = null

    private var inputEditText: EditText? = null

    private var layoutManager: RecyclerView.LayoutManager? = null

    private var actionBar: ActionBar? = null

    /**
     * Third argument of find_group and switch_group, chosen in loadGroup.
     */
    private var sessionToken: String? = null

    private var toolbar: Toolbar? = null

    /**
     * Page number sent with load_more_messages. loadGroup resets it to 0 before any refresh, and
     * onRefresh post-increments, so refreshes send 0, 1, 2 and so on.
     */
    private var pageIndex = 1

    override fun onStop() {
        // Emits out_room while the socket and groupId are still set.
        leaveRoom()
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun initPresenter() {
        presenter = GroupChatPresenter()
        // Gives the presenter this fragment as its view, the GroupCallback that receives room,
        // message and user results.
        presenter!!.view = this
    }

    private fun loadGroup() {
        // Clears the rows of the previous room before the new room's data arrives.
        pageIndex = 0
        adapter?.items = ArrayList()
        adapter?.notifyDataSetChanged()

        // With private chatting on, the stored national-code preference is used, falling back to
        // "default"; otherwise AppConfig.nonce.
        sessionToken = if (preferencesFactory.getInstance(activity)!!.isPrivateChatting!!) {
            val userPrefs = preferencesFactory.getInstance(activity)!!
            userPrefs.prefs?.getString(userPrefs.keyNationalCode, "default")
        } else AppConfig.nonce

        //set progressbar visible when start load group info
        val progressBar =
            view?.findViewById<ProgressBar>(ViewIds.progressBar)
        progressBar?.visibility = View.VISIBLE

        //when user switch room, emit switch event with old room id
        //in case user not switch room, emit event find room info
        if (activity!!.intent.getBooleanExtra("isSwitchRoom", false)) {
            val oldIdRoom =
                activity?.intent?.extras?.getString("id_old_group_chat")
            //presenter must be attached before emitting
            presenter!!
            // switch_group sends the same three arguments as find_group plus the old room id read
            // from the intent extras.
            socket!!.emit(
                "switch_group",
                "5ea254eb8a98141ddfdcf1a6",
                preferencesFactory.getInstance(activity)!!.userId,
                sessionToken,
                oldIdRoom
            )
        } else {
            //presenter must be attached before emitting
            presenter!!
            socket!!.emit("find_group", "5ea254eb8a98141ddfdcf1a6",
                preferencesFactory.getInstance(activity)!!.userId,
                sessionToken)
        }
    }

    /**
     * Emits nothing before a presenter exists; groupId may still be null if no room info has
     * arrived.
     */
    private fun leaveRoom() {
        if (presenter != null) {
            val userId = preferencesFactory.getInstance(activity)!!.userId
            socket?.emit("out_room", groupId, userId)
        }
    }

    /**
     * The private/country setting changed: leave the current room and join the one the setting
     * now selects.
     */
    fun updateSettings() {
        // out_room goes first so it carries the old groupId before the new room's info replaces
        // it.
        leaveRoom()
        loadGroup()
    }

    /**
     * Shows the emptied list and the progress bar until the new room's info arrives.
     */
    fun updateViews() {
        adapter?.notifyDataSetChanged()
        view?.findViewById<ProgressBar>(ViewIds.progressBar)?.visibility = View.VISIBLE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.textViewMessage -> {
                val message =
                    inputEditText?.text.toString()
                // Only a truly empty text is rejected; whitespace-only input is still emitted.
                if (TextUtils.isEmpty(message)) {
                    showMessage("Input message please!")
                    return
                }
                if (presenter != null) {
                    val userId = preferencesFactory.getInstance(activity)!!.userId
                    socket?.emit(
                        "send_message",
                        groupId,
                        userId,
                        message
                    )
                }
                // The list is not changed here; rows appear only through onMessageLoaded and
                // onMessagesLoaded.
                inputEditText?.setText(null)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The handlers that onViewCreated put on the shared socket go with the view.
        socket?.off("info_group")
        socket?.off("send_message")
        socket?.off("user_left_group")
        socket?.off("get_data_message")
    }

    override fun onUserLoaded(user: UserItem) {
        // Socket events arrive off the main thread, so view changes are posted to it. Example:
        // with 5 members, one departure shows "4 members".
        activity?.runOnUiThread {
            showMessage(user.name!! + " left room")
            memberCount -= 1
            requireView().findViewById<AppCompatTextView>(
                ViewIds.textViewNumberPeople
            )!!.text = "$memberCount members"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_chat_room_group, container, false)
        toolbar = view.findViewById(R.id.toolbarGroupChat)
        recyclerView = view.findViewById(R.id.recyclerRoomGroup)
        sendButton = view.findViewById(R.id.textViewMessage)
        inputEditText = view.findViewById(R.id.editTextInputMessage)

        // The toolbar is installed as the support action bar only when the host is an
        // AppCompatActivity; otherwise actionBar stays null.
        if (activity is AppCompatActivity) {
            val compatActivity = activity as AppCompatActivity?
            compatActivity!!.setSupportActionBar(toolbar)

            //hide default name item in tool bar
            actionBar = compatActivity.supportActionBar
            actionBar!!.setElevation(0f)
            actionBar!!.setDisplayShowHomeEnabled(false)
            actionBar!!.setDisplayShowTitleEnabled(false)
            actionBar!!.setDisplayShowCustomEnabled(false)

            //set custom layout to tool bar
            val tabBar =
                LayoutInflater.from(activity)
                    .inflate(R.layout.custom_info_tabbar_layout, null)
            // Inflated with no parent, so the tab bar takes no layout parameters from a container.
            actionBar!!.setCustomView(tabBar)

            //display back image to action bar
            actionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        swipeRefresh = view.findViewById(R.id.swipeRefreshChatContent)
        swipeRefresh!!.setOnRefreshListener(this)
        layoutManager = LinearLayoutManager(activity)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.itemAnimator = DefaultItemAnimator()
        recyclerView?.isNestedScrollingEnabled = false
        adapter = ChatAdapter(activity)
        adapter!!.items = ArrayList()
        recyclerView?.adapter = adapter
        sendButton?.setOnClickListener(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //this function use to find group info and and listener socket event
        try {
            // If getting chatSocket throws URISyntaxException, the user sees a message and no
            // handlers are registered and no room is loaded.
            socket = BaseApp.instance?.chatSocket!!
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            showMessage("Server overload, please reload application!")
            return
        }
        // All four handlers wrap the same presenter and are registered before loadGroup emits, so
        // the server's reply has a listener ready.
        val groupPresenter = presenter!!
        socket?.on("info_group", GroupEventHandler(groupPresenter))
        socket?.on("send_message", MessageEventHandler(groupPresenter))
        socket?.on("user_left_group", UserEventHandler(groupPresenter))
        socket?.on("get_data_message", ResponseParser(groupPresenter))

        //load or emit find info group from "loadGroup()"
        loadGroup()
    }

    override fun onMessageLoaded(messageContent: MessageItem) {
        activity?.runOnUiThread {
            // Marks the row as right- or left-aligned by comparing its sender with the stored user
            // id.
            messageContent.messageType = resolveMessageType(this, messageContent)

            when {
                adapter != null -> {
                    // Appends at the end: with 10 rows the message goes to index 10 and the list
                    // then scrolls to 10.
                    val curSize = adapter!!.itemCount
                    adapter!!.items!!.add(curSize, messageContent)
                    //insert message into adapter and scroll to last position message
                    adapter!!.notifyItemRangeInserted(curSize, 1)
                }
            }
            if (recyclerView != null) {
                recyclerView!!.scrollToPosition(adapter!!.itemCount - 1)
            }
        }
    }

    override fun onGroupLoaded(infoGroup: ChatGroup) {
        // groupId and memberCount are set on the socket thread before the view update is posted.
        groupId = infoGroup.roomId
        memberCount = infoGroup.peopleCount!!
        activity?.runOnUiThread {
            val name = getString(R.string.group_chat_name)
            requireView().findViewById<AppCompatTextView>(ViewIds.textViewNameGroup)!!.text =
                "$name ${infoGroup.roomName}"
            requireView().findViewById<AppCompatTextView>(ViewIds.textViewNumberPeople)!!.text =
                resources.getString(R.string.member, "" + infoGroup.peopleCount)
            showMessage("One member joined group")
        }
    }

    override fun onError(code: Int) {
        activity?.runOnUiThread {
            hideLoading()
            // Only code 5001 also stops the pull-to-refresh spinner; any other code just hides
            // loading.
            if (code == 5001) swipeRefresh?.isRefreshing = false
        }
    }

    /**
     * Each start passes fresh handler instances for the same four event names to off, which
     * removes nothing; on would deliver every message twice.
     */
    override fun onStart() {
        super.onStart()
        if (presenter != null) {
            socket?.off("send_message", MessageEventHandler(presenter!!))
            socket?.off("info_group", GroupEventHandler(presenter!!))
            socket?.off("user_left_group", UserEventHandler(presenter!!))
            socket?.off("get_data_message", ResponseParser(presenter!!))
        }
    }

    override fun onRefresh() {
        if (presenter != null) {
            val currentGroupId = groupId!!
            // Sends the current page, then advances pageIndex for the next pull.
            val page = pageIndex++
            socket?.emit("load_more_messages", currentGroupId, page)
        }
    }

    override fun onMessagesLoaded(messages: ArrayList<MessageItem>?) {
        activity?.runOnUiThread {
            hideLoading()
            swipeRefresh?.isRefreshing = false
        }
        // The spinner is stopped first, so an empty page still ends the refresh; a null list
        // throws here.
        if (messages!!.size < 1) return

        //get element in message list and get current message list in adapter
        activity?.runOnUiThread {
            var toBeSaved: ArrayList<MessageItem>? = null
            // Duplicates are dropped by id against the rows already shown. Example: shown ids {a,
            // b}, received {b, c}, kept {c}.
            val currentMessages = if (adapter != null && adapter!!.items?.size!! >= 1) {
                adapter!!.items as ArrayList<MessageItem>
            } else null
            if (currentMessages != null) {
                toBeSaved = ArrayList()
                for (i in 0 until messages.size) {
                    var alreadyShown = false
                    for (j in 0 until currentMessages.size) {
                        if (currentMessages[j]!!.id == messages[i].id) {
                            alreadyShown = true
                        }
                    }
                    if (!alreadyShown) toBeSaved.add(messages[i])
                }
            } else {
                // With no rows shown, the whole page is kept.
                toBeSaved = ArrayList(messages)
            }

            //set item type for all message list
            for (item in toBeSaved) {
                item.messageType = resolveMessageType(this, item)
            }
            when {
                adapter != null -> {
                    if (adapter!!.items == null) throw NullPointerException("Data container is `null`. Are you missing a call to setDataContainer()?")

                    //insert messages at the start of the list, i.e. the top of recycler view
                    when {
                        toBeSaved.isNotEmpty() -> {
                            // Reversed so the last received message lands at row 0: received [x,
                            // y, z] becomes rows z, y, x above the old rows.
                            toBeSaved.reverse()
                            adapter!!.items!!.addAll(0, toBeSaved)

                            //notify adapter about the inserted messages
                            adapter!!.notifyItemRangeInserted(0, toBeSaved.size)
                        }
                    }
                }
            }
            // Scrolls to the newest of the inserted rows, just above the rows shown before.
            recyclerView?.scrollToPosition(toBeSaved.size - 1)
        }
    }

    companion object {
        @JvmField
        val TAG = ChatGroupFragment::class.java.simpleName
        val NONE: ChatGroupFragment? = null

        // UserPreferences' Factory field shares its name with its class; the declared type makes
        // Kotlin read the field.
        private val preferencesFactory: UserPreferences.Factory = UserPreferences.Factory

        /**
         * Returns MESSAGE_RIGHT when the message's user id equals the stored user id and
         * MESSAGE_LEFT otherwise; a null item, user or user id throws.
         */
        fun resolveMessageType(
            fragment: ChatGroupFragment,
            item: MessageItem?
        ): MessageType {
            val messageOwner = item!!.user!!.userId!!
            val userId =
                preferencesFactory.getInstance(fragment.activity)!!.userId
            return if (messageOwner == userId) {
                MessageType.MESSAGE_RIGHT
            } else MessageType.MESSAGE_LEFT
        }
    }
}
