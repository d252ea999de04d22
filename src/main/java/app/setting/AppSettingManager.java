/*
 * Holds the app-wide settings from two network calls, an init-index payload and a user-info
 * payload, in one static BaseSettingDataEntity. Each setting has a getter that falls back to a
 * fixed default whenever the payload holding it is absent. load hands its callback to loadState,
 * drops the user part once the three-hour window has passed, and then calls fetchInitAndUserInfo.
 * That method requests both payloads together unless the tokens and the white-domain block are
 * already held. A successful reply is merged through applyEntities and marks the load state
 * loaded; a logged-in user during a refresh then triggers fetchUserData to re-save the profile.
 */
package app.setting;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.SettingService;
import api.UserService;

import callback.QfCallback;

import com.qianfan.qfim.qiniu.uploadtoken.QiNiuTokenProvider;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.BaseSettingDataEntity;
import com.qianfanyun.base.entity.InitIndexEntity;
import com.qianfanyun.base.entity.QfAdEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.user.PhoneLimitEntity;
import com.qianfanyun.base.entity.user.UserInfoEntity;
import com.qianfanyun.base.retrofit.rx.BaseObserver;
import com.qianfanyun.base.retrofit.rx.ResponseTransformer;
import com.qianfanyun.base.retrofit.rx.RxSchedulers;
import com.qianfanyun.base.util.ParamsUtil;
import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.LogUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ad.AdItem;

import functions.PairFunction;

import http.HeadersManager;

import n9.EventBus;

import network.RetrofitManager;

import cache.CacheManager;

import reactive.RxStream;

import retrofit2.Call;

import state.LoadState;

import user.UserDataManager;

public class AppSettingManager {

    /**
     * Three hours in milliseconds: 3 × 60 × 60 × 1000 = 10,800,000. The product is computed in int
     * arithmetic, where it fits easily, and is then widened to long.
     */
    public static final long REFRESH_INTERVAL_MS = 3 * 60 * 60 * 1000;

    public static List<Integer> fidList = new ArrayList<>();
    public static List<AdItem> adList = new ArrayList<>();
    public static boolean hasLoaded = false;
    public static boolean isLoading = false;
    /**
     * Read without a lock in getInstance; volatile makes a fully constructed object visible to
     * other threads once it is assigned.
     */
    public static volatile AppSettingManager instance = null;

    /**
     * Static, so every instance reads and writes the same settings, while the fields below belong
     * to whichever instance they are read on.
     */
    public static BaseSettingDataEntity setting = null;
    /**
     * Zero until load first runs, so the first load always counts as expired and clears the user
     * part.
     */
    public long lastRefreshTime = 0;
    /**
     * Receives each callback passed to load; setLoaded(true) is called on success or when tokens
     * are already held, and setLoaded(false) on either kind of failure.
     */
    public LoadState loadState = new LoadState();
    /**
     * True while the combined init-and-user-info request is in flight; it is tested and set under
     * the class lock and cleared in onAfter.
     */
    public boolean loading = false;
    /**
     * Set by load when the refresh window has expired; fetchUserData only sends its request while
     * this is true, and that request's onAfter clears it.
     */
    public boolean refreshing = false;

    /**
     * Double-checked locking: the outer null test skips the class lock once the instance exists,
     * and the inner test stops two threads that both saw null from each building one.
     */
    public static AppSettingManager getInstance() {
        if (instance == null) {
            synchronized (AppSettingManager.class) {
                if (instance == null) {
                    instance = new AppSettingManager();
                }
            }
        }
        return instance;
    }

    /**
     * Public, so more than one instance can exist; they share the static setting but each keeps
     * its own loadState, lastRefreshTime and flags.
     */
    public AppSettingManager() {

    }

    /**
     * Static accessors for the shared settings object; setSetting replaces it wholesale, so every
     * getter reads the new payloads on its next call.
     */
    public static BaseSettingDataEntity getSetting() {
        return setting;
    }

    public static void setSetting(BaseSettingDataEntity setting) {
        AppSettingManager.setting = setting;
    }

    /**
     * 论坛beta版-默认进入版块
     *
     * @return fid
     */
    public synchronized String getDefaultFid() {
        // Concatenating with an empty string turns the server value into text whatever its type.
        // With no init payload the default forum id is "0", not the empty string the other text
        // getters use.
        if (setting != null && setting.getInitIndexEntity() != null) {
            return "" + setting.getInitIndexEntity().getDefault_fid();
        } else {
            return "0";
        }
    }

    /**
     * 刷新昵称地址
     * @return url
     */
    public synchronized String getRenameCardUrl() {
        // Like the other concatenating getters, a null field would come back as the text null
        // rather than as an empty string.
        if (setting != null && setting.getInitIndexEntity() != null) {
            return "" + setting.getInitIndexEntity().getRename_card_url();
        } else {
            return "";
        }
    }

    /**
     * 0转版提示是否显示
     *
     * @return 状态
     */
    public synchronized int getDefaultFidIsSort() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getDefault_fid_issort();
        } else {
            return 0;
        }
    }

    /**
     * 禁言回复提示
     *
     * @return 文案
     */
    public synchronized String getReplyBanTip() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getReply_ban_tip();
        } else {
            return "";
        }
    }

    /**
     * 默认进入版块类型
     *
     * @return value
     */
    public synchronized String getDefaultFidType() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return "" + setting.getInitIndexEntity().getDefault_fid_type();
        } else {
            return "";
        }
    }

    /**
     * Returns the server text without conversion; the empty string is used only when the settings
     * object or the init payload is missing.
     */
    public synchronized String getRetrievePasswordTip() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getRetrieve_password_tip();
        } else {
            return "";
        }
    }

    /**
     * 默认首版名称
     *
     * @return默认首版名称
     */
    public synchronized String getDefaultFname() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return "" + setting.getInitIndexEntity().getDefault_fname();
        } else {
            return "";
        }
    }

    /**
     * 搜索模式
     *
     * @return模式
     */
    public synchronized int getSearchMode() {
        // Falls back to mode 1 when nothing is loaded, unlike most int flags here, which fall back
        // to 0. fetchInitAndUserInfo also caches the fetched value under last_search_mode.
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getSearch_mode();
        } else {
            return 1;
        }
    }

    /**
     * 默认国家
     *
     * @return国家
     */
    public synchronized String getDefaultNationalCountry() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getDefault_national_country();
        } else {
            return "";
        }
    }

    /**
     * 搜索地址
     *
     * @return地址
     */
    public synchronized String getSearchUrlString() {
        // Reads the same field as getSearchUrl, but through string concatenation, so a null value
        // becomes the text null instead of null.
        if (setting != null && setting.getInitIndexEntity() != null) {
            return "" + setting.getInitIndexEntity().getSearch_url();
        } else {
            return "";
        }
    }

    /**
     * 默认国家区号
     *
     * @return区号
     */
    public synchronized String getDefaultNationalPrefix() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getDefault_national_prefix();
        } else {
            return "";
        }
    }

    /**
     * 搜索地址
     *
     * @return地址
     */
    public synchronized String getSearchUrl() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getSearch_url();
        } else {
            return "";
        }
    }

    /**
     * 实名认证限制
     *
     * @return 限制信息
     */
    public synchronized UserInfoEntity.FaceAuthLimitEntity getFaceAuthLimit() {
        // Reads from the user-info payload, so it returns null both before loading and after
        // clearUserSession has dropped that payload.
        if (setting != null && setting.getUserInfoEntity() != null) {
            return setting.getUserInfoEntity().getFace_auth_limit();
        } else {
            return null;
        }
    }

    /**
     * 是否会员自选北岸版块
     *
     * @return 是否自选
     */
    public synchronized int getSelfSelect() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getSelf_select();
        } else {
            return 0;
        }
    }

    /**
     * 多版本关注版块兼容功能
     * 0 关闭，1打开
     *
     * @return 状态
     */
    public synchronized int getFollowFeedRecommend() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getFollow_feed_recommend();
        } else {
            return 0;
        }
    }

    /**
     * 用户权限参数
     *
     * @return 用户类型
     */
    public synchronized String getSettingMode() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return "" + setting.getInitIndexEntity().getSetting_mode();
        } else {
            return "";
        }
    }

    /**
     * 获取我的页面：禁止原因
     *
     * @return 禁止原因
     */
    public synchronized String getForbidReason() {
        if (setting != null && setting.getUserInfoEntity() != null) {
            return setting.getUserInfoEntity().getForbid_reason();
        } else {
            return "";
        }
    }

    /**
     * 分享弹窗文案
     *
     * @return 文案
     */
    public synchronized String getShareWord() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getShare_word();
        } else {
            return "";
        }
    }

    /**
     * 南岸禁视频提示
     *
     * @return 结构体
     */
    public synchronized InitIndexEntity.ForbidVideoBean getForbidVideo() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getForbid_video();
        } else {
            return null;
        }
    }

    /**
     * 分享域名
     *
     * @return 域名
     */
    public synchronized String getShareHost() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getShare_host();
        } else {
            return "";
        }
    }

    /**
     * 论坛压缩比例
     *
     * @return 压缩比例
     */
    public synchronized String getForumCompressRate() {
        // The rate comes back as text; with no init payload the default is "0.8", the same default
        // that getSideCompressRate uses.
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getForum_compress_rate();
        } else {
            return "0.8";
        }
    }

    /**
     * 分享广告层
     *
     * @return 广告信息
     */
    public synchronized List<QfAdEntity> getShareLayerTopAd() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getShare_layer_top_ad();
        } else {
            return null;
        }
    }

    /**
     * 金币名称
     *
     * @return 名称
     */
    public synchronized String getGoldName() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return "" + setting.getInitIndexEntity().getGold_name();
        } else {
            return "";
        }
    }


    /**
     * 南岸上传文件过大提示文案
     *
     * @return 文案
     */
    public synchronized String getSidePushTip() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getSide_push_tip();
        } else {
            return "";
        }
    }

    /**
     * 获取金币地址
     *
     * @return 金币地址
     */
    public synchronized String getGoldUrl() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return "" + setting.getInitIndexEntity().getGold_url();
        } else {
            return "";
        }
    }

    /**
     * 南岸压缩比
     *
     * @return 压缩比例
     */
    public synchronized String getSideCompressRate() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getSide_compress_rate();
        } else {
            return "0.8";
        }
    }

    /**
     * 首页引导文案
     *
     * @return 导语
     */
    public synchronized String getGuideReplyTip() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getGuide_reply_tip();
        } else {
            return "";
        }
    }

    /**
     * 是否设置成了灰色（0：否，1：是）
     *
     * @return 是否灰色
     */
    public synchronized int getSiteGray() {
        // The same site_gray value is also written to the default MMKV store under is_grey by
        // applyEntities.
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getSite_gray();
        } else {
            return 0;
        }
    }

    /**
     * H5授权配置
     *
     * @return 列表
     */
    public synchronized List<InitIndexEntity.H5Auth> getH5Auth() {
        // Returns a new empty list only when the settings object or the init payload is missing;
        // otherwise the payload's own list is returned.
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getH5_auth();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 启动页是否重现
     *
     * @return 状态
     */
    public synchronized int getStartAdShowAgain() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getStart_ad_show_again();
        } else {
            return 0;
        }
    }

    /**
     * 防劫持域名配置表
     *
     * @return 域名列表
     */
    public synchronized List<String> getHijackHosts() {
        // Unlike getH5Auth, this returns null rather than an empty list when nothing is loaded, so
        // callers must check for null.
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getHijack_hosts();
        } else {
            return null;
        }
    }

    /**
     * 启动页重显时间
     *
     * @return 时间
     */
    public synchronized int getStartAdShowAgainTime() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getStart_ad_show_again_time();
        } else {
            return 0;
        }
    }

    /**
     * 首页引导登录
     *
     * @return 状态
     */
    public synchronized int getHomeGuideLogin() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getHome_guide_login();
        } else {
            return 0;
        }
    }

    /**
     * 启动页不同版块重显时间
     *
     * @return 时间
     */
    public long getSubjectStartAdShowAgainTime() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            // The fetched value is in seconds and is multiplied by 1000, so 30 gives 30,000 ms.
            // The fallback 5 × 60,000 is 300,000 ms, five minutes. This method and
            // getLayerAdShowAgainTime are not synchronized, unlike most getters here.
            return setting.getInitIndexEntity().getSubject_start_ad_show_again_time() * 1000;
        } else {
            return 5 * 60000;
        }
    }

    /**
     * 防盗链，图片referer
     *
     * @return referer
     */
    public synchronized String getImgReferer() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getImg_referer();
        } else {
            return "";
        }
    }

    /**
     * 获取标签数目限制
     *
     * @return 标签数目限制
     */
    public synchronized int getTagLimit() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getTag_limit();
        } else {
            return 0;
        }
    }

    /**
     * 是否处于审核阶段，0 false，1 true
     *
     * @return 是否审核，0 false，1 true
     */
    public synchronized int getInReview() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getIn_review();
        } else {
            return 0;
        }
    }

    /**
     * 三方登陆token的获取
     *
     * @return thirdAppToken
     */
    public synchronized String getThirdAppToken() {
        if (setting != null && setting.getUserInfoEntity() != null) {
            return setting.getUserInfoEntity().getThird_app_token();
        } else {
            return "";
        }
    }

    /**
     * 拨打电话权限设置，0不显示，1显示
     *
     * @return 是否显示
     */
    public synchronized int getInformationIsShowCall() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getInformation_is_show_call();
        } else {
            return 0;
        }
    }

    /**
     * 发帖标题输入框是否必填 1:必填 0:非必填
     *
     * @return 是否必填
     */
    public synchronized int getTitleMust() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getTitle_must();
        } else {
            return 0;
        }
    }

    /**
     * 今日热点关联账号
     *
     * @return 对应账号
     */
    public synchronized String getTodayHotAccount() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getToday_hot_account();
        } else {
            return "";
        }
    }

    /**
     * 是否开启可以二次命名
     *
     * @return int
     */
    public synchronized int getIsOpenRename() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getIs_open_rename();
        } else {
            return 0;
        }
    }

    /**
     * 友盟登录专用
     *
     * @return 数量
     */
    public synchronized String getUmengLoginNum() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return "" + setting.getInitIndexEntity().getUmeng_login_num();
        } else {
            return "";
        }
    }

    /**
     * 固定返回 false
     *
     * @return false
     */
    public synchronized boolean isReserved() {
        return false;
    }

    /**
     * i是否为管理员
     *
     * @return int
     */
    public synchronized int getIsAdmin() {
        if (setting != null && setting.getUserInfoEntity() != null) {
            return setting.getUserInfoEntity().getIs_admin();
        } else {
            return 0;
        }
    }

    /**
     * 是否为企业号
     *
     * @return int
     */
    public synchronized int getIsEnterprise() {
        if (setting != null && setting.getUserInfoEntity() != null) {
            return setting.getUserInfoEntity().getIs_enterprise();
        } else {
            return 0;
        }
    }

    /**
     * 获取视频时长上限
     *
     * @return int
     */
    public synchronized int getVideoTimeMax() {
        // Falls back to 0 when no user payload is held, which is also the case right after
        // clearUserSession.
        if (setting != null && setting.getUserInfoEntity() != null) {
            return setting.getUserInfoEntity().getVideo_time_max();
        } else {
            return 0;
        }
    }

    /**
     * 是否被禁止
     *
     * @return 是否被封：1是，0否
     */
    public synchronized int getIsForbid() {
        if (setting != null && setting.getUserInfoEntity() != null) {
            return setting.getUserInfoEntity().getIs_forbid();
        } else {
            return 0;
        }
    }

    /**
     * 获取视频播放方式
     *
     * @return int
     */
    public synchronized int getVideoPlayStyle() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getVideo_play_style();
        } else {
            return 0;
        }
    }

    /**
     * 是否正在参会中（0 false，1 true）
     *
     * @return int
     */
    public synchronized int getIsJoinMeet() {
        if (setting != null && setting.getUserInfoEntity() != null) {
            return setting.getUserInfoEntity().getIs_join_meet();
        } else {
            return 0;
        }
    }

    /**
     * 获取钱包文档地址
     *
     * @return 钱包文档地址
     */
    public synchronized String getWalletNoticeUrl() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return "" + setting.getInitIndexEntity().getWallet_notice_url();
        } else {
            return "";
        }
    }

    /**
     * 是否客服账号
     *
     * @return 是否客服
     */
    public synchronized boolean isService() {
        // Returns the boolean straight from the user payload, and false when no user info is held.
        if (setting != null && setting.getUserInfoEntity() != null) {
            return setting.getUserInfoEntity().getIs_service();
        } else {
            return false;
        }
    }

    /**
     * wap的token
     *
     * @return Token
     */
    public synchronized String getWapToken2() {
        if (setting != null && setting.getUserInfoEntity() != null) {
            return setting.getUserInfoEntity().getWapToken();
        } else {
            return "";
        }
    }

    /**
     * 交友联盟布局风格
     *
     * @return 布局风格
     */
    public synchronized int getJiaoyouMatchmakerType() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getJiaoyou_matchmaker_type();
        } else {
            return 0;
        }
    }

    /**
     * 需用户确认的白名单域名
     *
     * @return 域名列表
     */
    public synchronized List<InitIndexEntity.WhiteDomain.Confirm> getWhiteDomainConfirms() {
        // Also checks the white_domain block, since the confirm list hangs off it; a missing
        // settings object, init payload or block yields a new empty list.
        if (setting != null && setting.getInitIndexEntity() != null && setting.getInitIndexEntity().getWhite_domain() != null) {
            return setting.getInitIndexEntity().getWhite_domain().getConfirm();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 官方客服头像
     *
     * @return 头像地址
     */
    public synchronized String getMatchmakerServiceAvatar() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getMatchmaker_service_avatar();
        } else {
            return "";
        }
    }

    /**
     * 静默白名单域名列表
     *
     * @return 域名列表
     */
    public synchronized List<String> getWhiteDomainSilence() {
        if (setting != null && setting.getInitIndexEntity() != null && setting.getInitIndexEntity().getWhite_domain() != null) {
            return setting.getInitIndexEntity().getWhite_domain().getSilence();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 官方客服UID
     *
     * @return id
     */
    public synchronized int getMatchmakerServiceUid() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getMatchmaker_service_uid();
        } else {
            return 0;
        }
    }

    /**
     * 是否获取了授权
     *
     * @return 是否授权
     */
    public synchronized boolean hasAuthTokens() {
        // True only when all three hold: a non-empty third-app token, a non-empty wap token
        // (TextUtils.isEmpty also treats null as empty) and a white_domain block.
        // fetchInitAndUserInfo skips the network when this is true, and clearUserSession makes it
        // false by dropping the user payload.
        if (setting != null && setting.getInitIndexEntity() != null && setting.getUserInfoEntity() != null) {
            return !TextUtils.isEmpty(setting.getUserInfoEntity().getThird_app_token()) && !TextUtils.isEmpty(setting.getUserInfoEntity().getWapToken())
                    && setting.getInitIndexEntity().getWhite_domain() != null;
        } else {
            return false;
        }

    }

    /**
     * 官方客服昵称
     *
     * @return 昵称
     */
    public synchronized String getMatchmakerServiceUsername() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getMatchmaker_service_username();
        } else {
            return "";
        }
    }


    /**
     * 是否开启分享海报
     *
     * @return 是否开启
     */
    public boolean isSharePosterOpen() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            // Compares against 1, so any other value, including 0, reads as closed.
            return setting.getInitIndexEntity().getOpen_share_poster() == 1;
        } else {
            return false;
        }
    }

    /**
     * 分享层广告显示间隔
     *
     * @return 时间
     */
    public long getLayerAdShowAgainTime() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            // Converts hours to milliseconds: 2 gives 2 × 3,600,000 = 7,200,000. The default is 24
            // hours, 86,400,000 ms.
            return setting.getInitIndexEntity().getLayer_ad_show_again_time() * 60 * 60 * 1000;
        } else {
            return 24 * 60 * 60 * 1000;
        }
    }

    /**
     * 是否开启雷达（0:关闭，1:开启）
     *
     * @return 是否开启
     */
    public synchronized int getOpenRadar() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getOpen_radar();
        } else {
            return 0;
        }
    }

    /**
     * 是否允许回复互赞禁言（0:否，1:是）
     *
     * @return 是否允许回复互赞禁言（0:否，1:是）
     */
    public synchronized int getAllowReplyLikeBan() {
        if (setting != null && setting.getUserInfoEntity() != null) {
            return setting.getUserInfoEntity().getAllow_reply_like_ban();
        } else {
            return 0;
        }
    }

    /**
     * 获取登录状态
     *
     * @return 登录状态 0，未登录，1已登录
     */
    public synchronized int getLoginStatus() {
        if (setting != null && setting.getUserInfoEntity() != null) {
            // Returns 1 when logged in. fetchInitAndUserInfo reads this same field on the fresh
            // payload to decide whether to call fetchUserData.
            return  setting.getUserInfoEntity().getLogin_status();
        }
        return 0;
    }


    /**
     * 是否允许楼主在未回复前查看点赞的列表 false 否，true 是
     *
     * @return 是否开启
     */
    public synchronized boolean isFloorPublishDigFace() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            // Defaults to true when nothing is loaded, the opposite of the other boolean switches
            // here, which default to false.
            return setting.getInitIndexEntity().getIs_floor_publish_digFace() == 1;
        } else {
            return true;
        }
    }

    /**
     * 清除用户登陆信息
     */
    public synchronized void clearUserSession() {
        // Keeps the init payload but drops the user info, which makes hasAuthTokens false so the
        // next fetchInitAndUserInfo goes to the network. The token held by the QiNiu provider is
        // cleared at the same time.
        if (setting != null)
            setting.setUserInfoEntity(null);
        QiNiuTokenProvider.INSTANCE.clearToken();
    }

    /**
     * 媒婆专属微信
     *
     * @return 微信
     */
    public synchronized String getMatchmakerWechatAccount() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getMatchmaker_wechat_account();
        } else {
            return "";
        }
    }

    /**
     * 设置三方登陆token
     */
    public synchronized void setThirdAppToken(String thirdAppToken) {
        // Does nothing when no user payload is held, so a token set before loading is not kept.
        if (setting != null && setting.getUserInfoEntity() != null) {
            setting.getUserInfoEntity().setThird_app_token(thirdAppToken);
        }
    }

    /**
     * 清除全部信息
     */
    public synchronized void clearAll() {
        // Clears both payloads but keeps the settings object, so every getter returns its default
        // until applyEntities runs again.
        if (setting != null) {
            setting.setInitIndexEntity(null);
            setting.setUserInfoEntity(null);
        }
    }

    /**
     * 交友官方客服二维码地址
     *
     * @return 二维码地址
     */
    public synchronized String getMatchmakerWechatQrcode() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getMatchmaker_wechat_qrcorde();
        } else {
            return "";
        }
    }

    /**
     * 设置是否使用x5内核
     */
    public synchronized void setUseX5Core(boolean value) {
        if (setting != null && setting.getInitIndexEntity() != null) {
            // Stored as 1 or 0 inside the init payload. It does nothing when that payload is
            // missing, and the next fetched payload replaces it.
            setting.getInitIndexEntity().setUse_x5_core(value ? 1 : 0);
        }
    }

    /**
     * 管理员UID
     */
    public synchronized int getAdminUid() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getAdmin_uid();
        } else {
            return 0;
        }
    }

    /**
     * Gif超过大小文案
     */
    public synchronized String getGifSizeLimitMessage() {
        // Uses getImgCompressMaxFilesize, a float, so a limit of 5 prints as 5.0 and an unloaded
        // state prints 0.0. The nested synchronized call is reentrant on the same instance.
        return "无法发送超过" + getImgCompressMaxFilesize() + "MB的Gif图片，请重新选择";
    }

    /**
     * 加载完应用两者
     *
     * @param initIndexEntity
     * @param userInfoEntity
     */
    public void applyEntities(@Nullable InitIndexEntity initIndexEntity, @Nullable UserInfoEntity userInfoEntity) {
        // Each apply call creates the settings object if it is missing and replaces its part only
        // when the argument is non-null, so a null argument leaves the earlier payload in place.
        applyInitIndex(initIndexEntity);
        applyUserInfo(userInfoEntity);

        // The side effects below run only for a non-null init payload; the grey flag is persisted
        // under is_grey in the default MMKV store.
        if (initIndexEntity != null) {
            // The Referer header is set only for a non-empty value; an empty one leaves any
            // earlier header unchanged.
            String referer = initIndexEntity.getImg_referer();
            if (!TextUtils.isEmpty(referer)) {
                HeadersManager.INSTANCE.getHeaders().put("Referer", referer);
            }
            //是否设置成了灰色
            MMKV.defaultMMKV().putInt("is_grey", initIndexEntity.getSite_gray());
        }
    }

    /**
     * 管理员环信账户ID
     */
    public synchronized String getAdminEasemobAccount() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getAdmin_easemob_account();
        } else {
            return "";
        }
    }

    /**
     * 图片上传限制大小
     */
    public synchronized float getImgCompressMaxFilesize() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            // Defaults to 0 when nothing is loaded, so getGifSizeLimitMessage then reports a 0.0
            // MB limit.
            return setting.getInitIndexEntity().getImg_compress_max_filesize();
        } else {
            return 0;
        }
    }

    /**
     * 初始化第一个实体
     *
     * @param initIndexEntity
     */
    public void applyInitIndex(InitIndexEntity initIndexEntity) {
        // Not synchronized; creates the settings object lazily, so it works before any setSetting
        // call.
        if (setting == null) {
            setting = new BaseSettingDataEntity();
        }
        if (initIndexEntity != null) {
            setting.setInitIndexEntity(initIndexEntity);
        }
    }

    /**
     * 管理员头像
     */
    public synchronized String getAdminIcon() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getAdmin_icon();
        } else {
            return "";
        }
    }

    /**
     * 视频上传限制大小
     */
    public synchronized int getVideoUploadMaxFilesize() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getVideo_upload_max_filesize();
        } else {
            // getVideoUploadLimitMessage treats this value as megabytes, so the fallback 1024 is
            // shown as 1.00GB.
            return 1024;
        }
    }

    /**
     * 初始化第二个实体
     *
     * @param userInfoEntity
     */
    public void applyUserInfo(UserInfoEntity userInfoEntity) {
        // Mirrors applyInitIndex for the user part: a null argument never clears existing user
        // info; only clearUserSession or clearAll do that.
        if (setting == null) {
            setting = new BaseSettingDataEntity();
        }
        if (userInfoEntity != null) {
            setting.setUserInfoEntity(userInfoEntity);
        }
    }

    /**
     * 管理员用户名
     */
    public synchronized String getAdminUsername() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getAdmin_username();
        } else {
            return "";
        }
    }

    /**
     * 视频超过大小文案
     */
    public synchronized String getVideoUploadLimitMessage() {
        // Below 1024 the limit is shown as a whole number of MB, so 500 gives 500MB. From 1024 up
        // it is divided by 1024 and rounded half-up to two decimals: 1024 gives 1.00GB, 1536 gives
        // 1.50GB, and 2000 gives 1.953125, shown as 1.95GB.
        if (getVideoUploadMaxFilesize() < 1024) {
            return "无法发送超过" + getVideoUploadMaxFilesize() + "MB的原视频，请重新选择";
        } else {
            return "无法发送超过" + new BigDecimal(getVideoUploadMaxFilesize() / 1024.0f)
                    .setScale(2, RoundingMode.HALF_UP)
                    .toString() + "GB的原视频，请重新选择";
        }
    }

    /**
     * Refreshes the locally saved user profile, but only during a refresh opened by load. The
     * request is asynchronous, and its onAfter clears refreshing, so later calls do nothing until
     * load opens a new window.
     */
    public final void fetchUserData() {
        if (refreshing) {
            RetrofitManager.getInstance().create(UserService.class)
                    .getUserData(0)
                    .enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {

                        @Override
                        public void onAfter() {
                            refreshing = false;
                        }

                        @Override
                        public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable cause, int what) {

                        }

                        @Override
                        public void onOtherRet(BaseEntity<UserDataEntity> t, int what) {

                        }

                        @Override
                        public void onSuc(BaseEntity<UserDataEntity> t) {
                            UserDataEntity userDataEntity = t.getData();
                            // Applied before the comparison below, so an avatar still under review
                            // is both compared and saved as the old one.
                            if (t.getData().getIs_avatar_verify() == 1) {//如果是审核阶段，原头像即最新头像
                                userDataEntity.setAvatar(userDataEntity.getOld_avatar());

                            }
                            // The comparison reads the previously stored avatar, so it has to come
                            // before saveUserData stores the new profile; in the other order the
                            // event would not be posted for a changed avatar.
                            boolean isSavePortraitNotChange = userDataEntity.getAvatar().equals(UserDataManager.getInstance().getAvatar());//头像地址是否未变化
                            //保存个人信息到数据库
                            UserDataManager.getInstance().saveUserData(userDataEntity);
                            // The update event is posted only when the avatar URL has changed.
                            if (!isSavePortraitNotChange) {//刷新用户信息
                                EventBus.getInstance().post(new UpdateUserInfoEvent());
                            }

                        }

                    });

        }
    }

    /**
     * 白名单域名和用户确认域名，二者都显示在域名白名单通告中
     *
     * @return 域名列表
     */
    public synchronized List<String> getSilenceAndConfirmedDomains() {
        // Every silence domain is listed, but a confirm domain is listed only if this user has
        // confirmed it. Example: silence [a], confirm [b, c] and stored set {c} give [a, c]. A
        // domain in both lists appears twice, since no deduplication is done.
        ArrayList<String> list = new ArrayList<>();
        if (setting != null && setting.getInitIndexEntity() != null && setting.getInitIndexEntity().getWhite_domain() != null && setting.getInitIndexEntity().getWhite_domain().getSilence() != null) {
            list.addAll(setting.getInitIndexEntity().getWhite_domain().getSilence());
        }
        if (setting != null && setting.getInitIndexEntity() != null && setting.getInitIndexEntity().getWhite_domain() != null && setting.getInitIndexEntity().getWhite_domain().getConfirm() != null) {
            // The key is per user id, so a different account has its own confirmations; an absent
            // key yields an empty set, and then no confirm domains are added.
            Set<String> hasConfirmList = MMKV.defaultMMKV().getStringSet("has_confirm_list_" + UserDataManager.getInstance().getUid(), new HashSet<String>());
            //从接口的确认列表中，筛出用户已确认的域名
            for (InitIndexEntity.WhiteDomain.Confirm confirm : setting.getInitIndexEntity().getWhite_domain().getConfirm()) {
                //与本地存储做对比
                if (hasConfirmList.contains(confirm.getDomain())) {
                    //加入通报列表
                    list.add(confirm.getDomain());
                }

            }
        }
        return list;
    }

    /**
     * 是否开启打赏功能
     *
     * @return 1 开启,0 关闭
     */
    public synchronized int getOpenReward() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getOpen_reward();
        } else {
            return 0;
        }
    }

    /**
     * 允许删除庄园信 1 允许,0 不允许
     *
     * @return 允许或不允许
     */
    public synchronized int getAllowSideDelete() {
        if (setting != null && setting.getUserInfoEntity() != null) {
            return setting.getUserInfoEntity().getAllow_side_delete();
        } else {
            // The four side-delete permissions default to 1, allowed, when no user payload is
            // held, unlike most user flags here, which default to 0.
            return 1;
        }
    }

    /**
     * 是否开启金币购买功能
     *
     * @return 1 开启,0 关闭
     */
    public synchronized int getOpenBuyGold() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getOpen_buy_gold();
        } else {
            return 0;
        }
    }

    /**
     * 允许删除庄园楼中楼回复 1 允许,0 不允许
     *
     * @return 是否允许
     */
    public synchronized int getAllowSideLouReplyDelete() {
        if (setting != null && setting.getUserInfoEntity() != null) {
            return setting.getUserInfoEntity().getAllow_side_lou_reply_delete();
        } else {
            return 1;
        }
    }

    /**
     * 海报是否隐藏内容
     *
     * @return 是否可隐藏
     */
    public boolean isHidePosterContent() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getOpen_hide_poster_content() == 1;
        } else {
            return false;
        }
    }

    /**
     * 允许删除庄园回复 1 允许,0 不允许
     *
     * @return 是否允许
     */
    public synchronized int getAllowSideReplyDelete() {
        if (setting != null && setting.getUserInfoEntity() != null) {
            return setting.getUserInfoEntity().getAllow_side_reply_delete();
        } else {
            return 1;
        }
    }

    /**
     * 是否开启高级交友功能
     *
     * @return 是否开启高级交友功能,1 开启,0 关闭
     */
    public synchronized int getOpenJiaoyouAdvanced() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getOpen_jiaoyou_advanced();
        } else {
            return 0;
        }
    }

    /**
     * 允许删除庄园帖子 1 允许,0 不允许
     *
     * @return 是否允许
     */
    public synchronized int getAllowSideThreadDelete() {
        if (setting != null && setting.getUserInfoEntity() != null) {
            return setting.getUserInfoEntity().getAllow_side_thread_delete();
        } else {
            return 1;
        }
    }

    /**
     * 国际化开关
     *
     * @return 是否开启 1开启
     */
    public synchronized int getOpenNational() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            // Uses an early return instead of else, but behaves like the other getters: 0 when
            // nothing is loaded.
            return setting.getInitIndexEntity().getOpen_national();
        }
        return 0;
    }

    /**
     * 合并请求初始化配置和用户信息
     */
    public final void fetchInitAndUserInfo() {
        // When both tokens and the white-domain block are already held, no request is made and the
        // load state is marked loaded at once.
        if (!hasAuthTokens()) {
            // This is the class monitor, not the instance monitor the synchronized getters use.
            // With the loading flag, it lets only one combined request run at a time; a call made
            // meanwhile just returns.
            synchronized (AppSettingManager.class) {
                if (!loading) {
                    loading = true;
                    // RxStream.zip combines the init-index and user-info responses into one
                    // BaseSettingDataEntity in apply; each response first goes through the
                    // scheduler and handleResult transformers.
                    RxStream.zip(RetrofitManager.getInstance().createRx(SettingService.class)
                            .getInitIndex()
                            .compose(RxSchedulers.applySchedulers())
                            .compose(ResponseTransformer.handleResult()), RetrofitManager.getInstance().createRx(UserService.class)
                            .getUserInfo(ParamsUtil.INSTANCE.getUserInfoParam())
                            .compose(RxSchedulers.applySchedulers())
                            .compose(ResponseTransformer.handleResult()), new PairFunction<InitIndexEntity, UserInfoEntity, BaseSettingDataEntity>() {

                        @Override
                        public BaseSettingDataEntity apply(InitIndexEntity initIndexEntity, UserInfoEntity userInfoEntity) throws Exception {
                            // The new entity only carries both payloads to onSuccess; it is not
                            // stored itself, and its parts are merged through applyEntities.
                            BaseSettingDataEntity entity = new BaseSettingDataEntity();
                            entity.setInitIndexEntity(initIndexEntity);
                            entity.setUserInfoEntity(userInfoEntity);
                            return entity;
                        }
                    }).subscribe(new BaseObserver<BaseSettingDataEntity>() {
                        @Override
                        public void onSuccess(BaseSettingDataEntity baseSettingDataEntity) {
                            LogUtils.debug("hihihi-->onSuccess");
                            // Makes sure a settings object exists before merging, although
                            // applyInitIndex and applyUserInfo would also create one.
                            if (getSetting() == null) {
                                setSetting(new BaseSettingDataEntity());
                            }
                            applyEntities(baseSettingDataEntity.getInitIndexEntity(), baseSettingDataEntity.getUserInfoEntity());
                            // The load state is set before fetchUserData is called and does not
                            // depend on that second request.
                            loadState.setLoaded(true);
                            //免登陆刷新用户信息
                            if (baseSettingDataEntity.getUserInfoEntity().getLogin_status() == 1) {
                                // fetchUserData only sends a request after load has set
                                // refreshing, so a combined fetch within the three-hour window
                                // does not refetch the profile.
                                fetchUserData();
                            }
                            //存储初始化搜索方式
                            CacheManager.getInstance().putInt("last_search_mode", baseSettingDataEntity.getInitIndexEntity().getSearch_mode());
                        }

                        @Override
                        public void onAfter() {
                            // Clears the flag so the next call can start a new request; if this
                            // did not run, every later call would skip the request.
                            loading = false;
                        }

                        @Override
                        public void onFail(Throwable cause, int what) {
                            // A transport failure and a non-success reply both mark the load state
                            // as not loaded and leave the settings object as it was.
                            loadState.setLoaded(false);
                        }

                        @Override
                        public void onOtherRet(BaseEntity baseEntity, int what) {
                            loadState.setLoaded(false);
                        }
                    });
                }

            }
        } else {
            loadState.setLoaded(true);
        }
    }

    /**
     * 支付开关
     *
     * @return 是否开启
     */
    public synchronized int getOpenPay() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getOpen_pay();
        }
        return 0;
    }

    /**
     * 北岸上传文件数量限制
     *
     * @return 图片数量限制
     */
    public synchronized int getBbsUploadNum() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getBbs_upload_num();
        }
        // Defaults to 20 files when nothing is loaded.
        return 20;
    }

    /**
     * 是否开启手机号注册
     *
     * @return 开启
     */
    public synchronized int getOpenPhoneReg() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getOpen_phone_reg();
        }
        // Defaults to 1, open, when nothing is loaded; getOpenSite below does the same.
        return 1;
    }

    /**
     * 论坛发布帖子提示文字
     *
     * @return 发帖提示文案
     */
    public synchronized String getBbsPostTip() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getBbs_post_tip();
        }
        return "";
    }

    /**
     * 站点是否开启
     *
     * @return 是否开启
     */
    public synchronized int getOpenSite() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getOpen_site();
        }
        return 1;
    }

    /**
     * 是否允许创建群聊
     *
     * @return 是否允许
     */
    public synchronized int getChatGroupCreate() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getChat_group_create();
        }
        return 0;
    }

    /**
     * 分享状态
     *
     * @return 是否允许
     */
    public synchronized int getPackageShareStatus() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getPackage_share_status();
        }
        return 0;
    }

    /**
     * 网站未开启提示文本
     *
     * @return 文本
     */
    public synchronized String getCloseSiteTip() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getClose_site_tip();
        }
        return "";
    }

    /**
     * 获取手机号限制对象
     *
     * @return 手机号限制对象
     */
    public synchronized PhoneLimitEntity getPhoneLimit() {
        if (setting != null && setting.getUserInfoEntity() != null) {
            return setting.getUserInfoEntity().getPhone_limit();
        } else {
            // Returns a new empty PhoneLimitEntity rather than null when no user payload is held.
            return new PhoneLimitEntity();
        }
    }

    /**
     * 创建庄园是否必须要选择标签，1-必选，0-非必选
     *
     * @return 创建庄园是否必须要选择标签,0不是,1是
     */
    public synchronized int getCreateSideNeedTag() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getCreate_side_need_tag();
        }
        return 0;
    }

    /**
     * 社区发帖模式
     *
     * @return 发帖模式
     */
    public synchronized int getPublishMode() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getPublish_mode();
        }
        return 0;
    }

    public void load(@NonNull SettingCallback settingCallback) {
        // The callback goes to loadState before any refresh logic runs, whichever path
        // fetchInitAndUserInfo then takes.
        loadState.load(settingCallback);
        //过期则清空账号信息
        if (System.currentTimeMillis() - lastRefreshTime > REFRESH_INTERVAL_MS) {
            // Dropping the user info makes hasAuthTokens false, which sends fetchInitAndUserInfo
            // below to the network.
            clearUserSession();
            lastRefreshTime = System.currentTimeMillis();
            // Lets fetchUserData run once the combined request reports a logged-in user.
            refreshing = true;

        }
        fetchInitAndUserInfo();
    }

    /**
     * 获取资质盖章认证图像
     *
     * @return 图像列表
     */
    public synchronized List<String> getQualityCertImages() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getQuality_cert_images();
        }
        // Returns an empty list when no init payload is held.
        return new ArrayList<>();
    }

    /**
     * 论坛反馈类型默认选中
     *
     * @return id
     */
    public synchronized String getDefaultFeedbackDirect() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            // Converted to text by concatenation, like the other id getters.
            return "" + setting.getInitIndexEntity().getDefault_feedback_direct();
        } else {
            return "";
        }
    }

    /**
     * 红包榜单地址
     *
     * @return 地址
     */
    public synchronized String getRedPackageRankUrl() {
        if (setting != null && setting.getInitIndexEntity() != null) {
            return setting.getInitIndexEntity().getRed_package_rank_url();
        }
        return "";
    }

}
