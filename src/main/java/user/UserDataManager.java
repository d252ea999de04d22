/*
 * Stores the signed-in user as one Gson JSON string under a single cache key and parses it again
 * on every query. Nothing is held in memory between calls, so a save is seen at once. A missing or
 * empty string means no one is signed in.
 */
package user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.wangjing.dbhelper.model.UserDataEntity;

import cache.CacheManager;

/**
 * The signed-in user, saved in the app's store; a saved user means logged in.
 */
public class UserDataManager {

    private static final String KEY_USER_DATA = "user_data";
    private static final UserDataManager instance = new UserDataManager();
    private final Gson gson = new Gson();

    public static UserDataManager getInstance() {
        return instance;
    }

    private UserDataEntity getUserData() {
        String json = CacheManager.getInstance().getString(KEY_USER_DATA, "");
        // The empty default is treated as no user, so no parse is attempted.
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, UserDataEntity.class);
    }

    public boolean isLogin() {
        return getUserData() != null;
    }

    public int getUid() {
        UserDataEntity user = getUserData();
        // With no user, the uid query yields 0 and the avatar query yields an empty string instead
        // of null.
        return user == null ? 0 : user.getUid();
    }

    public String getAvatar() {
        UserDataEntity user = getUserData();
        return user == null ? "" : user.getAvatar();
    }

    public void saveUserData(UserDataEntity userDataEntity) {
        CacheManager.getInstance().putString(KEY_USER_DATA, gson.toJson(userDataEntity));
    }
}
