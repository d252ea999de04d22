/*
 * Routes links whose scheme equals the app's own app_name_pinyin string. The url's host is matched
 * against an ordered list of host handlers, and the first handler whose canHandle accepts it
 * builds the result. A url with no host, or with no matching handler, falls back to a plain
 * ACTION_VIEW intent. The companion's buildViewIntent holds that fallback and is shared with
 * defaultFactory, which skips the host lookup. A handler may start a screen or dialog itself and
 * return null, and that null goes straight back to the caller.
 */
package app.link.schemes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.talnodor.forum.R
import dc.HostLinkHandler
import dc.SchemeLinkHandler
import app.deeplink.AccountLinkHandler
import app.deeplink.ArticleLinkHandler
import app.deeplink.BannerLinkHandler
import app.deeplink.CircleLinkHandler
import app.deeplink.ClubLinkHandler
import app.deeplink.CommentLinkHandler
import app.deeplink.CoinLinkHandler
import app.deeplink.CouponLinkHandler
import app.deeplink.DatingProfileLinkHandler
import app.deeplink.DatingRadarLinkHandler
import app.deeplink.EventLinkHandler
import app.deeplink.EvaluationLinkHandler
import app.deeplink.FaceAuthLinkHandler
import app.deeplink.FeedLinkHandler
import app.deeplink.FollowLinkHandler
import app.deeplink.ForumHomeLinkHandler
import app.deeplink.ForumPublishLinkHandler
import app.deeplink.ForumSearchLinkHandler
import app.deeplink.GroupLinkHandler
import app.deeplink.HotGamesLinkHandler
import app.deeplink.InterestLinkHandler
import app.deeplink.InviteLinkHandler
import app.deeplink.JoinForumLinkHandler
import app.deeplink.KeywordLinkHandler
import app.deeplink.KnowledgeLinkHandler
import app.deeplink.LiveLinkHandler
import app.deeplink.LocationLinkHandler
import app.deeplink.MatchmakerLinkHandler
import app.deeplink.MeetCharmRankLinkHandler
import app.deeplink.MiniProgramLinkHandler
import app.deeplink.NearbyUsersLinkHandler
import app.deeplink.NoticeLinkHandler
import app.deeplink.OrderLinkHandler
import app.deeplink.PhotoLinkHandler
import app.deeplink.PointsLinkHandler
import app.deeplink.PostLinkHandler
import app.deeplink.ProfileLinkHandler
import app.deeplink.ReadingLinkHandler
import app.deeplink.RegisterLinkHandler
import app.deeplink.SettingsLinkHandler
import app.deeplink.ShopLinkHandler
import app.deeplink.SideLinkHandler
import app.deeplink.SmallVideoLinkHandler
import app.deeplink.TagFeedLinkHandler
import app.deeplink.TakeoutLinkHandler
import app.deeplink.ThreadLinkHandler
import app.deeplink.TopicLinkHandler
import app.deeplink.VideoDetailLinkHandler
import app.deeplink.VoteLinkHandler
import app.deeplink.WalletLinkHandler
import app.deeplink.YunInfoTabsLinkHandler
import java.util.ArrayList

class LinkRouter : SchemeLinkHandler() {
    @JvmField
    val handlers = ArrayList<HostLinkHandler>()

    init {
        // 按添加顺序依次匹配host
        handlers.add(FeedLinkHandler())
        handlers.add(ForumHomeLinkHandler())
        handlers.add(MatchmakerLinkHandler())
        handlers.add(DatingRadarLinkHandler())
        handlers.add(MeetCharmRankLinkHandler())
        handlers.add(ShopLinkHandler())
        handlers.add(CircleLinkHandler())
        handlers.add(NoticeLinkHandler())
        handlers.add(DatingProfileLinkHandler())
        handlers.add(ProfileLinkHandler())
        handlers.add(WalletLinkHandler())
        handlers.add(TopicLinkHandler())
        handlers.add(PostLinkHandler())
        handlers.add(ArticleLinkHandler())
        handlers.add(CoinLinkHandler())
        handlers.add(VoteLinkHandler())
        handlers.add(YunInfoTabsLinkHandler())
        handlers.add(HotGamesLinkHandler())
        handlers.add(CommentLinkHandler())
        handlers.add(TagFeedLinkHandler())
        handlers.add(KeywordLinkHandler())
        handlers.add(ReadingLinkHandler())
        handlers.add(JoinForumLinkHandler())
        handlers.add(GroupLinkHandler())
        handlers.add(OrderLinkHandler())
        handlers.add(RegisterLinkHandler())
        handlers.add(FaceAuthLinkHandler())
        handlers.add(SmallVideoLinkHandler())
        handlers.add(FollowLinkHandler())
        handlers.add(ForumSearchLinkHandler())
        handlers.add(LocationLinkHandler())
        handlers.add(NearbyUsersLinkHandler())
        handlers.add(LiveLinkHandler())
        handlers.add(ClubLinkHandler())
        handlers.add(SettingsLinkHandler())
        handlers.add(SideLinkHandler())
        handlers.add(ThreadLinkHandler())
        handlers.add(AccountLinkHandler())
        handlers.add(MiniProgramLinkHandler())
        handlers.add(PhotoLinkHandler())
        handlers.add(BannerLinkHandler())
        handlers.add(VideoDetailLinkHandler())
        handlers.add(TakeoutLinkHandler())
        handlers.add(CouponLinkHandler())
        handlers.add(EventLinkHandler())
        handlers.add(ForumPublishLinkHandler())
        handlers.add(KnowledgeLinkHandler())
        handlers.add(InviteLinkHandler())
        handlers.add(EvaluationLinkHandler())
        handlers.add(PointsLinkHandler())
        handlers.add(InterestLinkHandler())
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // Uri.host is null for opaque urls such as myapp:thread and for urls without an authority;
        // such urls skip the handler loop.
        val host = Uri.parse(url).host
        host?.let {
            for (handler in handlers) {
                if (handler.canHandle(context, host)) {
                    // The first match's result is returned as is, even when it is null; a null
                    // from a handler does not fall back to the view intent.
                    return handler.buildIntent(context, url, bundle)
                }
            }
        }
        return buildViewIntent(context, url, bundle)
    }

    /**
     * Accepts only the exact scheme from the app_name_pinyin resource, compared case-sensitively.
     */
    override fun canHandle(context: Context, scheme: String): Boolean =
        context.getString(R.string.app_name_pinyin) == scheme

    companion object {
        /**
         * The default router for a url that a host handler hands back: a plain view intent, without
         * asking the host handlers again.
         */
        @JvmField
        val defaultFactory: SchemeLinkHandler = object : SchemeLinkHandler() {
            override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? =
                buildViewIntent(context, url, bundle)

            // Claims the same scheme as the router itself, so the two are alternative routers for
            // the same links.
            override fun canHandle(context: Context, scheme: String): Boolean =
                context.getString(R.string.app_name_pinyin) == scheme
        }

        /**
         * Builds an ACTION_VIEW intent for url with launch flags taken from its query string. When
         * no activity on the device can take it, this shows a toast and returns null.
         */
        fun buildViewIntent(context: Context, url: String, bundle: Bundle?): Intent? {
            val uri: Uri = Uri.parse(url)
            // getBooleanQueryParameter throws on opaque uris, hence the isHierarchical check. A
            // missing parameter, "false" or "0" gives false, and any other value gives true.
            val singleTop: Boolean =
                if (uri.isHierarchical) uri.getBooleanQueryParameter("single_top", false) else false
            val newTask: Boolean =
                if (uri.isHierarchical) uri.getBooleanQueryParameter("new_task", false) else false
            var intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // setFlags replaces flags rather than adding them, and single_top wins:
            // ?single_top=1&new_task=1 gives only FLAG_ACTIVITY_SINGLE_TOP.
            intent = if (singleTop) {
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            } else if (newTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            } else {
                intent
            }
            if (intent.resolveActivity(context.packageManager) != null) {
                // Extras are copied in only once the intent is known to resolve.
                if (bundle != null) {
                    intent.putExtras(bundle)
                }
                val scheme: String = context.getString(R.string.app_name_pinyin)
                if (url.startsWith(scheme)) {
                    intent.setPackage(context.packageName)
                }
            } else {
                // The toast asks the user to update the app, and null tells the caller there is
                // nothing to start.
                Toast.makeText(context, "您当前的版本过低，请下载最新版", Toast.LENGTH_SHORT).show()
                return null
            }
            return intent
        }
    }

}
