/*
 * Builds the set of ad network adapters the SDK can use, each bound to one slot name and one ad
 * format. loadAdapters calls one private adder per network in a fixed order; each adder constructs
 * adapters with the shared Context, sets a display network name, sets a numeric network id on some
 * banner slots, and adds them to the one set it was handed. Nothing is cached, so every call
 * builds fresh adapter objects.
 */
package com.norvomex.adapters;

import android.content.Context;

import com.norvomex.adapters.AbstractAd.AdConfig;
import com.norvomex.ads.api.AdType;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds only static methods and no fields, so it keeps no state between calls.
 */
public final class AdapterRegistry {

  /**
   * An exception from any adder or constructor is caught once around the whole sequence, so
   * adapters added before the failure are returned, every adder after it is skipped, and the
   * caller sees no error beyond the printed stack trace.
   */
  public static Set<AbstractAd> loadAdapters(Context context) {
    // Membership is decided by AbstractAd's equals and hashCode, and iteration order does not
    // follow the registration order below.
    HashSet<AbstractAd> abstractAds = new HashSet<AbstractAd>();
    try {
      // Admob runs first, so its 18 adapters are in the set even if a later network's constructor
      // throws.
      addAdmobAdapters(context, abstractAds);
      addAdxAdapters(context, abstractAds);
      addFacebookAdapters(context, abstractAds);
      addAppLovinAdapters(context, abstractAds);
      addChartboostAdapters(context, abstractAds);
      addVungleAdapters(context, abstractAds);
      addMintegralAdapters(context, abstractAds);
      addTapjoyAdapters(context, abstractAds);
      addUnityAdapters(context, abstractAds);
      addIronSourceAdapters(context, abstractAds);
      addAdColonyAdapters(context, abstractAds);
      addAppnextAdapters(context, abstractAds);
      addInMobiAdapters(context, abstractAds);
      addPangleAdapters(context, abstractAds);
      // Adsfall runs last, so a failure in any earlier adder leaves the set without its banner,
      // native and interstitial entries.
      addAdsfallAdapters(context, abstractAds);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return abstractAds;
  }

  /**
   * Registers 18 Admob adapters: five slots each for banner, interstitial and rewarded, and three
   * for native. Only the five banners get a network id; the other formats are left with whatever
   * id their constructors give them.
   */
  private static void addAdmobAdapters(Context context, Set<AbstractAd> abstractAds) {
    // The same slot names recur across formats below, so a slot name alone does not identify an
    // adapter; the AdType passed with it does.
    AbstractAd<AdConfig> admob_banner = new AdMobBannerAdapter(context, "admob", AdType.BANNER);
    admob_banner.setNetworkId(1);
    admob_banner.setNetworkName("Admob");
    abstractAds.add(admob_banner);

    AbstractAd<AdConfig> admob_banner_2nd =
        new AdMobBannerAdapter(context, "admob_2nd", AdType.BANNER);
    // Banner ids are not sequential: the base slot gets 1, the second slot 70, and the third
    // through fifth all get 69, so code keyed on id alone cannot tell slots three to five apart.
    admob_banner_2nd.setNetworkId(70);
    admob_banner_2nd.setNetworkName("Admob");
    abstractAds.add(admob_banner_2nd);

    // Slot names from the third on end in 'nd' ('admob_3nd', 'admob_4nd', 'admob_5nd'); any
    // configuration that refers to these slots has to use these exact strings.
    AbstractAd<AdConfig> admob_banner_3rd =
        new AdMobBannerAdapter(context, "admob_3nd", AdType.BANNER);
    admob_banner_3rd.setNetworkId(69);
    admob_banner_3rd.setNetworkName("Admob");
    abstractAds.add(admob_banner_3rd);

    AbstractAd<AdConfig> admob_banner_4th =
        new AdMobBannerAdapter(context, "admob_4nd", AdType.BANNER);
    admob_banner_4th.setNetworkId(69);
    admob_banner_4th.setNetworkName("Admob");
    abstractAds.add(admob_banner_4th);

    AbstractAd<AdConfig> admob_banner_5th =
        new AdMobBannerAdapter(context, "admob_5nd", AdType.BANNER);
    admob_banner_5th.setNetworkId(69);
    admob_banner_5th.setNetworkName("Admob");
    abstractAds.add(admob_banner_5th);

    // Interstitial slots mirror the banner slot names one to one but receive no network id call.
    AbstractAd<AdConfig> admob_interstitial =
        new AdmobInterstitialAdapter(context, "admob", AdType.INTERSTITIAL);
    admob_interstitial.setNetworkName("Admob");
    abstractAds.add(admob_interstitial);

    AbstractAd<AdConfig> admob_interstitial_2nd =
        new AdmobInterstitialAdapter(context, "admob_2nd", AdType.INTERSTITIAL);
    admob_interstitial_2nd.setNetworkName("Admob");
    abstractAds.add(admob_interstitial_2nd);

    AbstractAd<AdConfig> admob_interstitial_3rd =
        new AdmobInterstitialAdapter(context, "admob_3nd", AdType.INTERSTITIAL);
    admob_interstitial_3rd.setNetworkName("Admob");
    abstractAds.add(admob_interstitial_3rd);

    AbstractAd<AdConfig> admob_interstitial_4th =
        new AdmobInterstitialAdapter(context, "admob_4nd", AdType.INTERSTITIAL);
    admob_interstitial_4th.setNetworkName("Admob");
    abstractAds.add(admob_interstitial_4th);

    AbstractAd<AdConfig> admob_interstitial_5th =
        new AdmobInterstitialAdapter(context, "admob_5nd", AdType.INTERSTITIAL);
    admob_interstitial_5th.setNetworkName("Admob");
    abstractAds.add(admob_interstitial_5th);

    // Rewarded adapters reuse the same five slot names, paired with AdType.REWARDED.
    AbstractAd<AdConfig> admob_rewarded_video =
        new AdmobRewardedAdapter(context, "admob", AdType.REWARDED);
    admob_rewarded_video.setNetworkName("Admob");
    abstractAds.add(admob_rewarded_video);

    AbstractAd<AdConfig> admob_rewarded_video_2nd =
        new AdmobRewardedAdapter(context, "admob_2nd", AdType.REWARDED);
    admob_rewarded_video_2nd.setNetworkName("Admob");
    abstractAds.add(admob_rewarded_video_2nd);

    AbstractAd<AdConfig> admob_rewarded_video_3rd =
        new AdmobRewardedAdapter(context, "admob_3nd", AdType.REWARDED);
    admob_rewarded_video_3rd.setNetworkName("Admob");
    abstractAds.add(admob_rewarded_video_3rd);

    AbstractAd<AdConfig> admob_rewarded_video_4th =
        new AdmobRewardedAdapter(context, "admob_4nd", AdType.REWARDED);
    admob_rewarded_video_4th.setNetworkName("Admob");
    abstractAds.add(admob_rewarded_video_4th);

    AbstractAd<AdConfig> admob_rewarded_video_5th =
        new AdmobRewardedAdapter(context, "admob_5nd", AdType.REWARDED);
    admob_rewarded_video_5th.setNetworkName("Admob");
    abstractAds.add(admob_rewarded_video_5th);

    // Native covers only the first three slot names; there is no native adapter for 'admob_4nd' or
    // 'admob_5nd'.
    AbstractAd<AdConfig> admob_native = new AdmobNativeAdapter(context, "admob", AdType.NATIVE_AD);
    admob_native.setNetworkName("Admob");
    abstractAds.add(admob_native);

    AbstractAd<AdConfig> admob_native_2nd =
        new AdmobNativeAdapter(context, "admob_2nd", AdType.NATIVE_AD);
    admob_native_2nd.setNetworkName("Admob");
    abstractAds.add(admob_native_2nd);

    AbstractAd<AdConfig> admob_native_3rd =
        new AdmobNativeAdapter(context, "admob_3nd", AdType.NATIVE_AD);
    admob_native_3rd.setNetworkName("Admob");
    abstractAds.add(admob_native_3rd);
  }

  /**
   * Registers three Adsfall adapters on the single slot 'adsfall', one each for banner, native and
   * interstitial. Only the banner gets a network id, 5.
   */
  private static void addAdsfallAdapters(Context context, Set<AbstractAd> abstractAds) {
    AbstractAd<AdConfig> adsfallBanner =
        new AdsfallBannerAdapter(context, "adsfall", AdType.BANNER);
    adsfallBanner.setNetworkId(5);
    adsfallBanner.setNetworkName("Adsfall");
    abstractAds.add(adsfallBanner);

    AbstractAd<AdConfig> adsfallNative =
        new AdsfallNativeAdapter(context, "adsfall", AdType.NATIVE_AD);
    adsfallNative.setNetworkName("Adsfall");
    abstractAds.add(adsfallNative);

    // The interstitial format here is served by the AdsFallbackView class, yet it is registered
    // exactly like the other adapters under the 'adsfall' slot.
    AbstractAd<AdConfig> adsfallInterstitial =
        new AdsFallbackView(context, "adsfall", AdType.INTERSTITIAL);
    adsfallInterstitial.setNetworkName("Adsfall");
    abstractAds.add(adsfallInterstitial);
  }

  /**
   * Registers seven Adx adapters: banners and interstitials on 'adx', 'adx_2nd' and 'adx_3nd',
   * plus one native on 'adx'.
   */
  private static void addAdxAdapters(Context context, Set<AbstractAd> abstractAds) {
    AbstractAd<AdConfig> adx_banner = new AdxBannerAdapter(context, "adx", AdType.BANNER);
    // Adx banner ids are 13, 36 and 44 for the three slots in order, and no other network in this
    // registry uses these ids.
    adx_banner.setNetworkId(13);
    adx_banner.setNetworkName("Adx");
    abstractAds.add(adx_banner);

    AbstractAd<AdConfig> adx_banner_2nd =
        new AdxBannerAdapter(context, "adx_2nd", AdType.BANNER);
    adx_banner_2nd.setNetworkId(36);
    adx_banner_2nd.setNetworkName("Adx");
    abstractAds.add(adx_banner_2nd);

    AbstractAd<AdConfig> adx_banner_3rd =
        new AdxBannerAdapter(context, "adx_3nd", AdType.BANNER);
    adx_banner_3rd.setNetworkId(44);
    adx_banner_3rd.setNetworkName("Adx");
    abstractAds.add(adx_banner_3rd);

    // Interstitial entries reuse the banner slot names but carry no network id.
    AbstractAd<AdConfig> adxInterstitial =
        new AdxInterstitialAdapter(context, "adx", AdType.INTERSTITIAL);
    adxInterstitial.setNetworkName("Adx");
    abstractAds.add(adxInterstitial);

    AbstractAd<AdConfig> adxInterstitial_2nd =
        new AdxInterstitialAdapter(context, "adx_2nd", AdType.INTERSTITIAL);
    adxInterstitial_2nd.setNetworkName("Adx");
    abstractAds.add(adxInterstitial_2nd);

    AbstractAd<AdConfig> adxInterstitial_3rd =
        new AdxInterstitialAdapter(context, "adx_3nd", AdType.INTERSTITIAL);
    adxInterstitial_3rd.setNetworkName("Adx");
    abstractAds.add(adxInterstitial_3rd);

    // Adx native exists only for the base slot.
    AbstractAd<AdConfig> adxNative = new AdxNativeAdapter(context, "adx", AdType.NATIVE_AD);
    adxNative.setNetworkName("Adx");
    abstractAds.add(adxNative);
  }

  /**
   * Registers nine AppLovin adapters: three slots ('applovin', 'applovin_2nd', 'applovin_3nd') for
   * each of banner, interstitial and rewarded, and no native format.
   */
  private static void addAppLovinAdapters(Context context, Set<AbstractAd> abstractAds) {
    AbstractAd<AdConfig> applovin_banner =
        new AppLovinBannerAdapter(context, "applovin", AdType.BANNER);
    // Banner ids run 73, 74, 75, one per slot, so each AppLovin banner slot carries a distinct id,
    // unlike Admob's repeated 69.
    applovin_banner.setNetworkId(73);
    applovin_banner.setNetworkName("AppLovin");
    abstractAds.add(applovin_banner);

    AbstractAd<AdConfig> applovin_banner_2nd =
        new AppLovinBannerAdapter(context, "applovin_2nd", AdType.BANNER);
    applovin_banner_2nd.setNetworkId(74);
    applovin_banner_2nd.setNetworkName("AppLovin");
    abstractAds.add(applovin_banner_2nd);

    AbstractAd<AdConfig> applovin_banner_3rd =
        new AppLovinBannerAdapter(context, "applovin_3nd", AdType.BANNER);
    applovin_banner_3rd.setNetworkId(75);
    applovin_banner_3rd.setNetworkName("AppLovin");
    abstractAds.add(applovin_banner_3rd);

    // Non-banner AppLovin adapters receive only a network name.
    AbstractAd<AdConfig> applovin_interstitial =
        new AppLovinInterstitialAdapter(context, "applovin", AdType.INTERSTITIAL);
    applovin_interstitial.setNetworkName("AppLovin");
    abstractAds.add(applovin_interstitial);

    AbstractAd<AdConfig> applovin_interstitial_2nd =
        new AppLovinInterstitialAdapter(context, "applovin_2nd", AdType.INTERSTITIAL);
    applovin_interstitial_2nd.setNetworkName("AppLovin");
    abstractAds.add(applovin_interstitial_2nd);

    AbstractAd<AdConfig> applovin_interstitial_3rd =
        new AppLovinInterstitialAdapter(context, "applovin_3nd", AdType.INTERSTITIAL);
    applovin_interstitial_3rd.setNetworkName("AppLovin");
    abstractAds.add(applovin_interstitial_3rd);

    AbstractAd<AdConfig> applovin_rewarded =
        new AppLovinRewardedAdapter(context, "applovin", AdType.REWARDED);
    applovin_rewarded.setNetworkName("AppLovin");
    abstractAds.add(applovin_rewarded);

    AbstractAd<AdConfig> applovin_rewarded_2nd =
        new AppLovinRewardedAdapter(context, "applovin_2nd", AdType.REWARDED);
    applovin_rewarded_2nd.setNetworkName("AppLovin");
    abstractAds.add(applovin_rewarded_2nd);

    AbstractAd<AdConfig> applovin_rewarded_3rd =
        new AppLovinRewardedAdapter(context, "applovin_3nd", AdType.REWARDED);
    applovin_rewarded_3rd.setNetworkName("AppLovin");
    abstractAds.add(applovin_rewarded_3rd);
  }

  /**
   * Chartboost adapters also take a ScreenType. For each format the first slot uses FIRST_CALL, and
   * the second and third slots both use SECOND_CALL. Only interstitial and rewarded formats are
   * registered.
   */
  private static void addChartboostAdapters(Context context, Set<AbstractAd> abstractAds) {
    // Both Chartboost classes register under the same three slot names, and all six carry the
    // display name 'Chartboost'.
    AbstractAd<AdConfig> chartboost_interstitial =
        new ChartboostNonRewardedAdapter(context, "chartboost", AdType.INTERSTITIAL, ScreenType.FIRST_CALL);
    chartboost_interstitial.setNetworkName("Chartboost");
    abstractAds.add(chartboost_interstitial);

    AbstractAd<AdConfig> chartboost_interstitial_2nd =
        new ChartboostNonRewardedAdapter(context, "chartboost_2nd", AdType.INTERSTITIAL, ScreenType.SECOND_CALL);
    chartboost_interstitial_2nd.setNetworkName("Chartboost");
    abstractAds.add(chartboost_interstitial_2nd);

    AbstractAd<AdConfig> chartboost_interstitial_3rd =
        new ChartboostNonRewardedAdapter(context, "chartboost_3nd", AdType.INTERSTITIAL, ScreenType.SECOND_CALL);
    chartboost_interstitial_3rd.setNetworkName("Chartboost");
    abstractAds.add(chartboost_interstitial_3rd);

    AbstractAd<AdConfig> chartboost_rewarded =
        new ChartboostRewardedAdapter(context, "chartboost", AdType.REWARDED, ScreenType.FIRST_CALL);
    chartboost_rewarded.setNetworkName("Chartboost");
    abstractAds.add(chartboost_rewarded);

    AbstractAd<AdConfig> chartboost_rewarded_2nd =
        new ChartboostRewardedAdapter(context, "chartboost_2nd", AdType.REWARDED, ScreenType.SECOND_CALL);
    chartboost_rewarded_2nd.setNetworkName("Chartboost");
    abstractAds.add(chartboost_rewarded_2nd);

    AbstractAd<AdConfig> chartboost_rewarded_3rd =
        new ChartboostRewardedAdapter(context, "chartboost_3nd", AdType.REWARDED, ScreenType.SECOND_CALL);
    chartboost_rewarded_3rd.setNetworkName("Chartboost");
    abstractAds.add(chartboost_rewarded_3rd);
  }

  /**
   * Registers twelve Facebook adapters: four banners, three interstitials, three rewarded and two
   * native.
   */
  private static void addFacebookAdapters(Context context, Set<AbstractAd> abstractAds) {
    AbstractAd<AdConfig> fb_banner = new FacebookBannerAdapter(context, "facebook", AdType.BANNER);
    // Banner ids are 12, 71 and 72 for the first three slots.
    fb_banner.setNetworkId(12);
    fb_banner.setNetworkName("Facebook");
    abstractAds.add(fb_banner);

    AbstractAd<AdConfig> fb_banner_2nd =
        new FacebookBannerAdapter(context, "facebook_2nd", AdType.BANNER);
    fb_banner_2nd.setNetworkId(71);
    fb_banner_2nd.setNetworkName("Facebook");
    abstractAds.add(fb_banner_2nd);

    AbstractAd<AdConfig> fb_banner_3rd =
        new FacebookBannerAdapter(context, "facebook_3nd", AdType.BANNER);
    fb_banner_3rd.setNetworkId(72);
    fb_banner_3rd.setNetworkName("Facebook");
    abstractAds.add(fb_banner_3rd);

    // The fourth banner slot 'facebook_4nd' is built from FacebookBannerAdapter2 rather than
    // FacebookBannerAdapter and shares network id 72 with 'facebook_3nd', so the two differ only
    // by slot name and class.
    AbstractAd<AdConfig> fb_banner_4th =
        new FacebookBannerAdapter2(context, "facebook_4nd", AdType.BANNER);
    fb_banner_4th.setNetworkId(72);
    fb_banner_4th.setNetworkName("Facebook");
    abstractAds.add(fb_banner_4th);

    AbstractAd<AdConfig> fb_interstitial =
        new FacebookInterstitialAdapter(context, "facebook", AdType.INTERSTITIAL);
    fb_interstitial.setNetworkName("Facebook");
    abstractAds.add(fb_interstitial);

    AbstractAd<AdConfig> fb_interstitial_2nd =
        new FacebookInterstitialAdapter(context, "facebook_2nd", AdType.INTERSTITIAL);
    fb_interstitial_2nd.setNetworkName("Facebook");
    abstractAds.add(fb_interstitial_2nd);

    AbstractAd<AdConfig> fb_interstitial_3rd =
        new FacebookInterstitialAdapter(context, "facebook_3nd", AdType.INTERSTITIAL);
    fb_interstitial_3rd.setNetworkName("Facebook");
    abstractAds.add(fb_interstitial_3rd);

    AbstractAd<AdConfig> fb_rewarded = new FacebookRewardedAdapter(context, "facebook", AdType.REWARDED);
    fb_rewarded.setNetworkName("Facebook");
    abstractAds.add(fb_rewarded);

    AbstractAd<AdConfig> fb_rewarded_2nd =
        new FacebookRewardedAdapter(context, "facebook_2nd", AdType.REWARDED);
    fb_rewarded_2nd.setNetworkName("Facebook");
    abstractAds.add(fb_rewarded_2nd);

    AbstractAd<AdConfig> fb_rewarded_3rd =
        new FacebookRewardedAdapter(context, "facebook_3nd", AdType.REWARDED);
    fb_rewarded_3rd.setNetworkName("Facebook");
    abstractAds.add(fb_rewarded_3rd);

    // Native is registered for the base and second slots only.
    AbstractAd<AdConfig> fb_native_ad =
        new FacebookNativeAdapter(context, "facebook", AdType.NATIVE_AD);
    fb_native_ad.setNetworkName("Facebook");
    abstractAds.add(fb_native_ad);

    AbstractAd<AdConfig> fb_native_ad_2nd =
        new FacebookNativeAdapter(context, "facebook_2nd", AdType.NATIVE_AD);
    fb_native_ad_2nd.setNetworkName("Facebook");
    abstractAds.add(fb_native_ad_2nd);
  }

  private static void addVungleAdapters(Context context, Set<AbstractAd> abstractAds) {}

  /**
   * Registers nine IronSource adapters, three slots for each of banner, interstitial and rewarded.
   * None of them, banners included, gets a network id, and the display name is spelled
   * 'Ironsource', which any code comparing names has to match exactly.
   */
  private static void addIronSourceAdapters(Context context, Set<AbstractAd> abstractAds) {
    AbstractAd<AdConfig> ironsource_banner =
        new IronSourceBannerAdapter(context, "ironsource", AdType.BANNER);
    ironsource_banner.setNetworkName("Ironsource");
    abstractAds.add(ironsource_banner);

    AbstractAd<AdConfig> ironsource_banner_2nd =
        new IronSourceBannerAdapter(context, "ironsource_2nd", AdType.BANNER);
    ironsource_banner_2nd.setNetworkName("Ironsource");
    abstractAds.add(ironsource_banner_2nd);

    AbstractAd<AdConfig> ironsource_banner_3rd =
        new IronSourceBannerAdapter(context, "ironsource_3nd", AdType.BANNER);
    ironsource_banner_3rd.setNetworkName("Ironsource");
    abstractAds.add(ironsource_banner_3rd);

    AbstractAd<AdConfig> ironsource_interstitial =
        new IronSourceInterstitialAdapter(context, "ironsource", AdType.INTERSTITIAL);
    ironsource_interstitial.setNetworkName("Ironsource");
    abstractAds.add(ironsource_interstitial);

    AbstractAd<AdConfig> ironsource_interstitial_2nd =
        new IronSourceInterstitialAdapter(context, "ironsource_2nd", AdType.INTERSTITIAL);
    ironsource_interstitial_2nd.setNetworkName("Ironsource");
    abstractAds.add(ironsource_interstitial_2nd);

    AbstractAd<AdConfig> ironsource_interstitial_3rd =
        new IronSourceInterstitialAdapter(context, "ironsource_3nd", AdType.INTERSTITIAL);
    ironsource_interstitial_3rd.setNetworkName("Ironsource");
    abstractAds.add(ironsource_interstitial_3rd);

    AbstractAd<AdConfig> ironsource_rewarded =
        new IronSourceRewardedAdapter(context, "ironsource", AdType.REWARDED);
    ironsource_rewarded.setNetworkName("Ironsource");
    abstractAds.add(ironsource_rewarded);

    AbstractAd<AdConfig> ironsource_rewarded_2nd =
        new IronSourceRewardedAdapter(context, "ironsource_2nd", AdType.REWARDED);
    ironsource_rewarded_2nd.setNetworkName("Ironsource");
    abstractAds.add(ironsource_rewarded_2nd);

    AbstractAd<AdConfig> ironsource_rewarded_3rd =
        new IronSourceRewardedAdapter(context, "ironsource_3nd", AdType.REWARDED);
    ironsource_rewarded_3rd.setNetworkName("Ironsource");
    abstractAds.add(ironsource_rewarded_3rd);
  }

  /**
   * Registers nine Unity adapters on 'unity', 'unity_2nd' and 'unity_3nd' across banner,
   * interstitial and rewarded. The network name is lowercase 'unity', unlike the capitalized names
   * used elsewhere, and no Unity banner gets a network id.
   */
  private static void addUnityAdapters(Context context, Set<AbstractAd> abstractAds) {
    AbstractAd<AdConfig> unity_banner = new UnityBannerAdapter(context, "unity", AdType.BANNER);
    unity_banner.setNetworkName("unity");
    abstractAds.add(unity_banner);

    AbstractAd<AdConfig> unity_banner_2nd =
        new UnityBannerAdapter(context, "unity_2nd", AdType.BANNER);
    unity_banner_2nd.setNetworkName("unity");
    abstractAds.add(unity_banner_2nd);

    AbstractAd<AdConfig> unity_banner_3rd =
        new UnityBannerAdapter(context, "unity_3nd", AdType.BANNER);
    unity_banner_3rd.setNetworkName("unity");
    abstractAds.add(unity_banner_3rd);

    AbstractAd<AdConfig> unity_interstitial =
        new UnityInterstitialAdapter(context, "unity", AdType.INTERSTITIAL);
    unity_interstitial.setNetworkName("unity");
    abstractAds.add(unity_interstitial);

    AbstractAd<AdConfig> unity_interstitial_2nd =
        new UnityInterstitialAdapter(context, "unity_2nd", AdType.INTERSTITIAL);
    unity_interstitial_2nd.setNetworkName("unity");
    abstractAds.add(unity_interstitial_2nd);

    AbstractAd<AdConfig> unity_interstitial_3rd =
        new UnityInterstitialAdapter(context, "unity_3nd", AdType.INTERSTITIAL);
    unity_interstitial_3rd.setNetworkName("unity");
    abstractAds.add(unity_interstitial_3rd);

    AbstractAd<AdConfig> unity_rewarded_video =
        new UnityRewardedAdapter(context, "unity", AdType.REWARDED);
    unity_rewarded_video.setNetworkName("unity");
    abstractAds.add(unity_rewarded_video);

    AbstractAd<AdConfig> unity_rewarded_2nd =
        new UnityRewardedAdapter(context, "unity_2nd", AdType.REWARDED);
    unity_rewarded_2nd.setNetworkName("unity");
    abstractAds.add(unity_rewarded_2nd);

    AbstractAd<AdConfig> unity_rewarded_3rd =
        new UnityRewardedAdapter(context, "unity_3nd", AdType.REWARDED);
    unity_rewarded_3rd.setNetworkName("unity");
    abstractAds.add(unity_rewarded_3rd);
  }

  /**
   * Registers only two AdColony adapters, both on the single slot 'adcolony': one interstitial and
   * one rewarded, with no banner and no numbered slots.
   */
  private static void addAdColonyAdapters(Context context, Set<AbstractAd> abstractAds) {
    AbstractAd<AdConfig> adcolony_interstitial =
        new AdColonyInterstitialAdapter(context, "adcolony", AdType.INTERSTITIAL);
    adcolony_interstitial.setNetworkName("AdColony");
    abstractAds.add(adcolony_interstitial);

    // The rewarded format uses its own adapter class even though it shares the slot name with the
    // interstitial.
    AbstractAd<AdConfig> adcolony_rewarded =
        new AdColonyRewardedAdapter(context, "adcolony", AdType.REWARDED);
    adcolony_rewarded.setNetworkName("AdColony");
    abstractAds.add(adcolony_rewarded);
  }

  private static void addTapjoyAdapters(Context context, Set<AbstractAd> abstractAds) {}

  private static void addInMobiAdapters(Context context, Set<AbstractAd> abstractAds) {}

  private static void addPangleAdapters(Context context, Set<AbstractAd> abstractAds) {}

  private static void addMintegralAdapters(Context context, Set<AbstractAd> abstractAds) {}

  private static void addAppnextAdapters(Context context, Set<AbstractAd> abstractAds) {}
}
