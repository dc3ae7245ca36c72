/*
 * The kinds a MessageItem can take; Gson maps them only from their exact constant names.
 */
package app.model;

public enum MessageType {

    MESSAGE_LEFT,
    MESSAGE_RIGHT,
    MESSAGE_IMAGE

}
