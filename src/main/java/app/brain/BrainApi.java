package app.brain;

import app.model.ImagesResponse;
import app.model.MemberResponse;
import app.model.VideosResponse;
import e.e.d.m_2;

import h.b.g_2;

import n.t.a;
import n.t.l_2;

/**
 * Every endpoint takes one m_2 body. fetchUsers, updateUserInfo and updateUser all return
 * MemberResponse, so callers read their results the same way.
 */
public interface BrainApi {

    // fetch users
    @l_2("users")
    g_2<MemberResponse> fetchUsers(
            @a m_2 body
    );

    // submit request image
    @l_2("image/request_image")
    g_2<ImagesResponse> requestImage(
            @a m_2 body
    );

    // fetch video
    @l_2("get_data_video")
    g_2<VideosResponse> fetchVideoData(
            @a m_2 body
    );

    // update user info
    @l_2("update_info_user")
    g_2<MemberResponse> updateUserInfo(
            @a m_2 body
    );

    // update user
    @l_2("update_user")
    g_2<MemberResponse> updateUser(
            @a m_2 body
    );
}
