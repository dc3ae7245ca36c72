/*
 * Receives a member lookup result, or an error code, from MemberPresenter's handlers.
 */
package app.api.response;

import app.model.MemberResponse;

public interface MemberCallback {

    void onMemberLoaded(MemberResponse item);

    void onError(int code);

}
