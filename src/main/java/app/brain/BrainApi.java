package app.brain;

import app.model.ImagesResponse;
import app.model.MemberResponse;
import app.model.VideosResponse;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every endpoint takes one JsonObject body. fetchUsers, updateUserInfo and updateUser all return
 * MemberResponse, so callers read their results the same way.
 */
public interface BrainApi {

    // fetch users
    @POST("users")
    Observable<MemberResponse> fetchUsers(
            @Body JsonObject body
    );

    // submit request image
    @POST("image/request_image")
    Observable<ImagesResponse> requestImage(
            @Body JsonObject body
    );

    // fetch video
    @POST("get_data_video")
    Observable<VideosResponse> fetchVideoData(
            @Body JsonObject body
    );

    // update user info
    @POST("update_info_user")
    Observable<MemberResponse> updateUserInfo(
            @Body JsonObject body
    );

    // update user
    @POST("update_user")
    Observable<MemberResponse> updateUser(
            @Body JsonObject body
    );
}
