/*
 * Socket.IO listener that acts only when the event's first argument equals 202: it parses the
 * second argument as a JSON array of MessageItem and hands the list to the presenter's view, or
 * reports error 5001 when the array is empty.
 */
package app.api.response

import app.model.MessageItem
import com.google.gson.Gson
import io.socket.emitter.Emitter
import org.json.JSONArray

internal class ResponseParser(
    private val presenter: GroupChatPresenter
) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        // Any other first argument is silently ignored.
        if (args[0] == 202) {
            // response data would be the 2nd element of the data array by default
            val responseData = args[1]
            val list = ArrayList<MessageItem>()
            val data = responseData as JSONArray
            if (data.length() > 0) {
                for (i in 0 until data.length()) {
                    val gson = Gson()
                    val item = gson.fromJson(data[i].toString(), MessageItem::class.java)
                    list.add(item)

                }
                presenter.view?.onMessagesLoaded(list)
            } else presenter.view?.onError(5001)
        }
    }
}
