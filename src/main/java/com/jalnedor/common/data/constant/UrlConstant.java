/*
 * Holds fixed help-center and static-resource URLs and rewrites their host when they are read.
 * Each getter passes its constant through webUrlReplaceHost, which swaps in the effective domain
 * from SmartSpUtil. getStaticDomain instead takes the domain as an argument and keeps the static
 * host's first label. With an empty domain, the constants come back unchanged.
 */
package com.jalnedor.common.data.constant;

import com.blankj.utilcode.util.ObjectUtils;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.utils.UrlUtils;

public class UrlConstant {

    /**
     * Base URL for getStaticDomain; only the part of its host from the first dot onward gets
     * replaced.
     */
    public static final String STATIC_API_URL = "https://static.sample-exchange.example/static/lbautolines";
    /**
     * 跟单说明
     */
    public static final String FOLLOW_ORDER_TEXT_URL = "https://support.sample-exchange.example/hc/zh-cn/articles/8229893022491";
    public static final String FOLLOW_ORDER_TEXT2_URL = "https://support.sample-exchange.example/hc/zh-cn/articles/8229893982107";

    /**
     * 公告
     */
    public static final String HELP_CENTER_TEXT_URL = "https://support.sample-exchange.example/api/v2/help_center/zh-cn/categories/900000165366/articles.json";

    public static final String ANNOUNCEMENT_TEXT_URL = "https://support.sample-exchange.example/hc/zh-cn/categories/900000165366";

    public static final String CONTRACT_TEXT_URL = "https://support.sample-exchange.example/hc/zh-cn/articles/8311569417883";

    public static final String NEWER_GUIDE_TEXT_URL = "https://support.sample-exchange.example/hc/zh-cn/categories/900000245026";


    public static String getNewerGuideTextUrl() {
        return webUrlReplaceHost(NEWER_GUIDE_TEXT_URL);
    }

    public static String getContractTextUrl() {
        return webUrlReplaceHost(CONTRACT_TEXT_URL);
    }

    public static String getAnnouncementTextUrl() {
        return webUrlReplaceHost(ANNOUNCEMENT_TEXT_URL);
    }

    public static String getHelpCenterTextUrl() {
        return webUrlReplaceHost(HELP_CENTER_TEXT_URL);
    }

    public static String getFollowOrderText2Url() {
        return webUrlReplaceHost(FOLLOW_ORDER_TEXT2_URL);
    }

    public static String getFollowOrderTextUrl() {
        return webUrlReplaceHost(FOLLOW_ORDER_TEXT_URL);
    }

    /**
     * 用生效域名替换整个主机名
     */
    public static String webUrlReplaceHost(String base) {
        String baseUrl = base;
        // Read on each call and not cached in this class.
        String domain = SmartSpUtil.getEffectDomain();
        if (ObjectUtils.isNotEmpty(domain)) {
            // String.replace swaps every occurrence of the host text, not only the host itself. A
            // base whose host is a.old.example comes back as the same URL on the effective domain.
            return baseUrl.replace(UrlUtils.getHost(base), domain);
        }
        return baseUrl;
    }

    /**
     * 保留静态地址的子域名,用生效域名第一个点之后的部分替换其余部分
     */
    public static String getStaticDomain(String effectDomain) {
        if (ObjectUtils.isNotEmpty(effectDomain)) {
            String substring = effectDomain.substring(effectDomain.indexOf("."));
            String host = UrlUtils.getHost(STATIC_API_URL);
            // Replaces the static host from its first dot onward, so static.x.example becomes
            // static.foo.example while scheme and path stay.
            return STATIC_API_URL.replace(host.substring(host.indexOf(".")), substring);
        }
        return STATIC_API_URL;
    }
}
