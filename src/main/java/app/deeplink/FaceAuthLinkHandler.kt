/*
 * Handles the "user_face_authentication" host by fetching the signed-in user's identity status and
 * acting on it in a callback. FaceAuthCallback keeps the context for as long as the request runs.
 * It picks a screen or a notice from the status only after buildIntent has already returned to the
 * router.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.my.FaceAuthResultEntity
import com.talnodor.forum.R
import com.talnodor.forum.activity.My.identification.IdentificationInfoActivity
import com.talnodor.forum.activity.My.identification.VerifiedResultActivity
import com.talnodor.forum.util.ForumNavigator
import com.talnodor.forum.wedgit.dialog.CommonDialog
import com.wangjing.utilslibrary.ActivityUtils
import user.UserDataManager
import dc.HostLinkHandler
import android.os.Bundle
import api.UserService
import network.RetrofitManager
import retrofit2.Call
import callback.QfCallback

class FaceAuthLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // Logged-out users are sent to login and no request is made.
        if (!UserDataManager.getInstance().isLogin()) {
            ForumNavigator.navigateToLogin(context)
            return null
        }
        // Asks the server for the user's status; the callback opens what the answer leads to, so
        // the method always returns null.
        RetrofitManager.getInstance().create(UserService::class.java)
            .getFaceAuthStatus(UserDataManager.getInstance().uid).enqueue(FaceAuthCallback(context))
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean = host == "user_face_authentication"

    /**
     * Acts only on a successful response; onOtherRet, onFail and onAfter are empty, so an error
     * reply or a network failure leaves the user with no visible result.
     */
    private class FaceAuthCallback(private val context: Context) :
        QfCallback<BaseEntity<FaceAuthResultEntity>>() {
        override fun onSuc(response: BaseEntity<FaceAuthResultEntity>?) {
            // A null response, missing data or a missing status all lead to the else branch below.
            val status = response?.data?.status
            when (status) {
                -1 -> {
                    context.startActivity(
                        Intent(
                            context,
                            IdentificationInfoActivity::class.java
                        )
                    )
                }
                1 -> {
                    // Status 1 shows a notice over the current top activity, not over the stored
                    // context; its single button only closes it.
                    val dialog = CommonDialog.create(ActivityUtils.getTopActivity())
                    dialog.setTitle("提醒")
                        .setMessage("您的身份信息已在当地相关网站提交，并审核通过。文明上网，遵守网络道德规范。")
                        .setPositiveText("好的")
                        .setPositiveColor(context.resources.getColor(R.color.color_4B8DFF))
                        .setPositiveListener {
                            dialog.dismiss()
                        }
                    dialog.show()
                }
                else -> {
                    // Any status other than -1 or 1, for example 0 or null, opens the verification
                    // result screen.
                    context.startActivity(Intent(context, VerifiedResultActivity::class.java))
                }
            }
        }

        override fun onOtherRet(response: BaseEntity<FaceAuthResultEntity>?, ret: Int) {}

        override fun onFail(
            call: Call<BaseEntity<FaceAuthResultEntity>>?,
            t: Throwable?,
            httpCode: Int
        ) {
        }

        override fun onAfter() {
        }
    }
}
