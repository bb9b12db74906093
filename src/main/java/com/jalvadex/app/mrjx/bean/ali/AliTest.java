/*
 * Holds one parsed JSON response as a tree of plain beans. The root AliTest has one field per
 * top-level JSON key, and each static nested class mirrors the object found under that key, down
 * to the per-SKU price entries. When Gson reads into this tree, it fills the private fields
 * directly by name, or by @SerializedName where one is given, so the getters and setters serve
 * only application code. Data flows one way: JSON text goes in through Gson, then callers walk the
 * result with getters and check each level for null, because any absent key leaves its field
 * unset. No value is computed or validated, and every scalar is kept as a String.
 */
package com.jalvadex.app.mrjx.bean.ali;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Marks the class deprecated, so the compiler warns wherever it is used outside this class. The
 * annotation has no effect on how Gson reads JSON into it.
 */
@Deprecated
public class AliTest {

    /**
     * Every top-level field stays null until a JSON key of the same name is read into it. A
     * freshly constructed AliTest has all eighteen fields null, and a partial JSON object leaves
     * the missing ones null.
     */
    private FeatureBean feature;
    private TradeBean trade;
    private ItemBean item;
    private BuyerBean buyer;
    /**
     * Typed as PriceBeanX rather than PriceBean. PriceBean sits one level lower as
     * PriceBeanX.price, so the JSON under price is an object that itself holds another price
     * object.
     */
    private PriceBeanX price;
    private ConsumerProtectionBean consumerProtection;
    private ResourceBean resource;
    private VerticalBean vertical;
    private DeliveryBean delivery;
    private SkuBaseBean skuBase;
    private SkuCoreBean skuCore;
    private SkuVerticalBean skuVertical;
    /**
     * This top-level params must be a JSON object, while ConsumerProtectionBean.params is a
     * String. The same key name therefore needs an object here and a primitive there; a mismatch
     * in either place makes Gson fail with a syntax exception instead of skipping the value.
     */
    private ParamsBean params;
    /**
     * ExtendedDataBean, OtherInfoBean, RateBean and LayoutBean declare no fields. Gson only checks
     * that each of these keys holds an object, then discards the contents, so all that survives is
     * presence (non-null) versus absence (null).
     */
    private ExtendedDataBean extendedData;
    private OtherInfoBean otherInfo;
    private RateBean rate;
    private LayoutBean layout;
    /**
     * Declared as List<?>, so Gson picks element types itself. JSON objects become map instances,
     * arrays become lists, numbers become Double, and strings and booleans keep their own types.
     * Callers must inspect and cast each element, and an id sent as a number may lose digits as a
     * Double.
     */
    private List<?> modules;

    /**
     * Flat set of switches from the JSON feature object, all stored as String. Gson's String
     * handling also accepts JSON booleans and numbers and stores their text, so a flag sent as
     * true reads back as "true". Test it with "true".equals(value) or Boolean.parseBoolean; both
     * give false for a missing flag, which is null here.
     */
    public static class FeatureBean {

        /**
         * Gson keys on the field name, so the JSON key is bSeller with a lower-case b. The
         * accessors are getBSeller and setBSeller, and Gson never looks at them.
         */
        private String bSeller;
        private String buhuo;
        private String bundleItem;
        private String cainiaoNoramal;
        private String enableDpbModule;
        private String fmcgRecommend;
        private String hasAddCartCoudan;
        private String hasAddTmallCartCoudan;
        private String hasApparelIcon;
        private String hasBrandScene;
        private String hasCartRecommend;
        /**
         * This hasCoupon is read from the feature object. PromsCalcInfoBean has its own hasCoupon
         * from another key; nothing links the two, so they can disagree or one can be null while
         * the other is set.
         */
        private String hasCoupon;
        private String hasIntervalPrice;
        private String hasNewCombo;
        private String hasQualification;
        private String hasSku;
        private String hideSMww;
        private String hideShopDsr;
        /**
         * Only a text flag. It sits apart from the skuBase and skuCore objects on AliTest, and no
         * code here ties its value to whether those objects are null.
         */
        private String includeSkuData;
        private String isCloudChanger;
        private String isDamai;
        private String isDonateItem;
        private String isJuPinTuan;
        private String isNewShareGift;
        private String isShopVipMember;
        private String isTTSale;
        private String isTspace;
        private String isVirtualRechargeItem;
        private String isXXSale;
        private String isXinxuan;
        private String makeup;
        private String multistage;
        private String nabundleItem;
        private String newAddress;
        private String noShareGroup;
        private String notUseVip95CardBar;
        /**
         * The JSON key is exactly o2O, with a capital O at the end. Gson's default naming does no
         * case conversion, so a key spelled O2O or o2o in the response would leave this field
         * null.
         */
        private String o2O;
        private String openGradient;
        private String overSeaBuy;
        private String pricedCoupon;
        private String recommendReason;
        private String renovation;
        private String sellCountAntiCreep;
        private String series;
        private String shareGroup;
        private String showCommonBanner;
        private String showCuntaoTag;
        private String showLiteAppRec;
        private String showSMww;
        private String showShopCard;
        private String showSku;
        private String showSkuProRate;
        private String showTmallApp;
        private String showYaoDai;
        /**
         * Kept as the raw text from the JSON. Nothing here parses it into a time or checks its
         * format, so any conversion, and handling of null, falls to the caller.
         */
        private String superActTime;
        private String switchToOldApp;
        private String useMeiLiHuiPrice;
        private String waitForStart;
        private String wygItem;
        private String wygProtect;

        /**
         * Accessors appear in a different order from the fields. This has no effect on parsing,
         * because Gson reads and writes the fields directly and never calls these getters or
         * setters.
         */
        public String getMakeup() {
            return makeup;
        }

        /**
         * Each setter stores its argument as given, including null, with no check. Calling one
         * after parsing overwrites the value read from the JSON, and later readers of the same
         * bean see the new value.
         */
        public void setMakeup(String makeup) {
            this.makeup = makeup;
        }

        public String getIsVirtualRechargeItem() {
            return isVirtualRechargeItem;
        }

        public void setIsVirtualRechargeItem(String isVirtualRechargeItem) {
            this.isVirtualRechargeItem = isVirtualRechargeItem;
        }

        public String getIsDonateItem() {
            return isDonateItem;
        }

        public void setIsDonateItem(String isDonateItem) {
            this.isDonateItem = isDonateItem;
        }

        /**
         * Spelled with a capital B, so JavaBeans introspection derives the property name BSeller
         * from this getter. Gson still uses the field name bSeller, so the two naming schemes
         * differ for this one flag.
         */
        public String getBSeller() {
            return bSeller;
        }

        public void setBSeller(String bSeller) {
            this.bSeller = bSeller;
        }

        public String getUseMeiLiHuiPrice() {
            return useMeiLiHuiPrice;
        }

        public void setUseMeiLiHuiPrice(String useMeiLiHuiPrice) {
            this.useMeiLiHuiPrice = useMeiLiHuiPrice;
        }

        public String getO2O() {
            return o2O;
        }

        public void setO2O(String o2O) {
            this.o2O = o2O;
        }

        public String getShowCommonBanner() {
            return showCommonBanner;
        }

        public void setShowCommonBanner(String showCommonBanner) {
            this.showCommonBanner = showCommonBanner;
        }

        public String getIsJuPinTuan() {
            return isJuPinTuan;
        }

        public void setIsJuPinTuan(String isJuPinTuan) {
            this.isJuPinTuan = isJuPinTuan;
        }

        public String getSellCountAntiCreep() {
            return sellCountAntiCreep;
        }

        public void setSellCountAntiCreep(String sellCountAntiCreep) {
            this.sellCountAntiCreep = sellCountAntiCreep;
        }

        public String getNabundleItem() {
            return nabundleItem;
        }

        public void setNabundleItem(String nabundleItem) {
            this.nabundleItem = nabundleItem;
        }

        /**
         * hasSku and showSku are separate keys stored side by side. No code here makes one depend
         * on the other, so any combination, including one null and one set, can occur.
         */
        public String getHasSku() {
            return hasSku;
        }

        public void setHasSku(String hasSku) {
            this.hasSku = hasSku;
        }

        public String getBundleItem() {
            return bundleItem;
        }

        public void setBundleItem(String bundleItem) {
            this.bundleItem = bundleItem;
        }

        public String getWygProtect() {
            return wygProtect;
        }

        public void setWygProtect(String wygProtect) {
            this.wygProtect = wygProtect;
        }

        public String getHasCartRecommend() {
            return hasCartRecommend;
        }

        public void setHasCartRecommend(String hasCartRecommend) {
            this.hasCartRecommend = hasCartRecommend;
        }

        public String getHasBrandScene() {
            return hasBrandScene;
        }

        public void setHasBrandScene(String hasBrandScene) {
            this.hasBrandScene = hasBrandScene;
        }

        public String getFmcgRecommend() {
            return fmcgRecommend;
        }

        public void setFmcgRecommend(String fmcgRecommend) {
            this.fmcgRecommend = fmcgRecommend;
        }

        public String getSuperActTime() {
            return superActTime;
        }

        public void setSuperActTime(String superActTime) {
            this.superActTime = superActTime;
        }

        public String getIsXinxuan() {
            return isXinxuan;
        }

        public void setIsXinxuan(String isXinxuan) {
            this.isXinxuan = isXinxuan;
        }

        public String getNotUseVip95CardBar() {
            return notUseVip95CardBar;
        }

        public void setNotUseVip95CardBar(String notUseVip95CardBar) {
            this.notUseVip95CardBar = notUseVip95CardBar;
        }

        public String getHasApparelIcon() {
            return hasApparelIcon;
        }

        public void setHasApparelIcon(String hasApparelIcon) {
            this.hasApparelIcon = hasApparelIcon;
        }

        public String getOpenGradient() {
            return openGradient;
        }

        public void setOpenGradient(String openGradient) {
            this.openGradient = openGradient;
        }

        public String getIsCloudChanger() {
            return isCloudChanger;
        }

        public void setIsCloudChanger(String isCloudChanger) {
            this.isCloudChanger = isCloudChanger;
        }

        public String getOverSeaBuy() {
            return overSeaBuy;
        }

        public void setOverSeaBuy(String overSeaBuy) {
            this.overSeaBuy = overSeaBuy;
        }

        public String getWygItem() {
            return wygItem;
        }

        public void setWygItem(String wygItem) {
            this.wygItem = wygItem;
        }

        public String getHasIntervalPrice() {
            return hasIntervalPrice;
        }

        public void setHasIntervalPrice(String hasIntervalPrice) {
            this.hasIntervalPrice = hasIntervalPrice;
        }

        public String getIsDamai() {
            return isDamai;
        }

        public void setIsDamai(String isDamai) {
            this.isDamai = isDamai;
        }

        public String getWaitForStart() {
            return waitForStart;
        }

        public void setWaitForStart(String waitForStart) {
            this.waitForStart = waitForStart;
        }

        public String getNewAddress() {
            return newAddress;
        }

        public void setNewAddress(String newAddress) {
            this.newAddress = newAddress;
        }

        public String getHideSMww() {
            return hideSMww;
        }

        public void setHideSMww(String hideSMww) {
            this.hideSMww = hideSMww;
        }

        public String getRenovation() {
            return renovation;
        }

        public void setRenovation(String renovation) {
            this.renovation = renovation;
        }

        public String getHasAddCartCoudan() {
            return hasAddCartCoudan;
        }

        public void setHasAddCartCoudan(String hasAddCartCoudan) {
            this.hasAddCartCoudan = hasAddCartCoudan;
        }

        public String getShowCuntaoTag() {
            return showCuntaoTag;
        }

        public void setShowCuntaoTag(String showCuntaoTag) {
            this.showCuntaoTag = showCuntaoTag;
        }

        public String getRecommendReason() {
            return recommendReason;
        }

        public void setRecommendReason(String recommendReason) {
            this.recommendReason = recommendReason;
        }

        public String getSwitchToOldApp() {
            return switchToOldApp;
        }

        public void setSwitchToOldApp(String switchToOldApp) {
            this.switchToOldApp = switchToOldApp;
        }

        public String getIsNewShareGift() {
            return isNewShareGift;
        }

        public void setIsNewShareGift(String isNewShareGift) {
            this.isNewShareGift = isNewShareGift;
        }

        public String getHideShopDsr() {
            return hideShopDsr;
        }

        public void setHideShopDsr(String hideShopDsr) {
            this.hideShopDsr = hideShopDsr;
        }

        public String getPricedCoupon() {
            return pricedCoupon;
        }

        public void setPricedCoupon(String pricedCoupon) {
            this.pricedCoupon = pricedCoupon;
        }

        public String getHasCoupon() {
            return hasCoupon;
        }

        public void setHasCoupon(String hasCoupon) {
            this.hasCoupon = hasCoupon;
        }

        public String getBuhuo() {
            return buhuo;
        }

        public void setBuhuo(String buhuo) {
            this.buhuo = buhuo;
        }

        public String getCainiaoNoramal() {
            return cainiaoNoramal;
        }

        public void setCainiaoNoramal(String cainiaoNoramal) {
            this.cainiaoNoramal = cainiaoNoramal;
        }

        public String getShowSku() {
            return showSku;
        }

        public void setShowSku(String showSku) {
            this.showSku = showSku;
        }

        public String getShowShopCard() {
            return showShopCard;
        }

        public void setShowShopCard(String showShopCard) {
            this.showShopCard = showShopCard;
        }

        public String getShowYaoDai() {
            return showYaoDai;
        }

        public void setShowYaoDai(String showYaoDai) {
            this.showYaoDai = showYaoDai;
        }

        public String getIsXXSale() {
            return isXXSale;
        }

        public void setIsXXSale(String isXXSale) {
            this.isXXSale = isXXSale;
        }

        public String getEnableDpbModule() {
            return enableDpbModule;
        }

        public void setEnableDpbModule(String enableDpbModule) {
            this.enableDpbModule = enableDpbModule;
        }

        public String getShowLiteAppRec() {
            return showLiteAppRec;
        }

        public void setShowLiteAppRec(String showLiteAppRec) {
            this.showLiteAppRec = showLiteAppRec;
        }

        public String getShowTmallApp() {
            return showTmallApp;
        }

        public void setShowTmallApp(String showTmallApp) {
            this.showTmallApp = showTmallApp;
        }

        public String getHasNewCombo() {
            return hasNewCombo;
        }

        public void setHasNewCombo(String hasNewCombo) {
            this.hasNewCombo = hasNewCombo;
        }

        public String getNoShareGroup() {
            return noShareGroup;
        }

        public void setNoShareGroup(String noShareGroup) {
            this.noShareGroup = noShareGroup;
        }

        public String getShowSkuProRate() {
            return showSkuProRate;
        }

        public void setShowSkuProRate(String showSkuProRate) {
            this.showSkuProRate = showSkuProRate;
        }

        public String getHasAddTmallCartCoudan() {
            return hasAddTmallCartCoudan;
        }

        public void setHasAddTmallCartCoudan(String hasAddTmallCartCoudan) {
            this.hasAddTmallCartCoudan = hasAddTmallCartCoudan;
        }

        public String getMultistage() {
            return multistage;
        }

        public void setMultistage(String multistage) {
            this.multistage = multistage;
        }

        public String getHasQualification() {
            return hasQualification;
        }

        public void setHasQualification(String hasQualification) {
            this.hasQualification = hasQualification;
        }

        public String getIsTspace() {
            return isTspace;
        }

        public void setIsTspace(String isTspace) {
            this.isTspace = isTspace;
        }

        public String getSeries() {
            return series;
        }

        public void setSeries(String series) {
            this.series = series;
        }

        public String getIsTTSale() {
            return isTTSale;
        }

        public void setIsTTSale(String isTTSale) {
            this.isTTSale = isTTSale;
        }

        public String getShareGroup() {
            return shareGroup;
        }

        public void setShareGroup(String shareGroup) {
            this.shareGroup = shareGroup;
        }

        public String getShowSMww() {
            return showSMww;
        }

        public void setShowSMww(String showSMww) {
            this.showSMww = showSMww;
        }

        public String getIsShopVipMember() {
            return isShopVipMember;
        }

        public void setIsShopVipMember(String isShopVipMember) {
            this.isShopVipMember = isShopVipMember;
        }

        public String getIncludeSkuData() {
            return includeSkuData;
        }

        public void setIncludeSkuData(String includeSkuData) {
            this.includeSkuData = includeSkuData;
        }
    }

    /**
     * Groups the purchase and cart settings. The four parameter classes declared at the end have
     * no fields, so whatever the JSON carries in buyParam, tradeParams, cartParam and
     * outerCartParam is dropped. Only whether each object was present remains.
     */
    public static class TradeBean {

        private BuyParamBean buyParam;
        private TradeParamsBean tradeParams;
        /**
         * isWap and useWap come from separate keys and are kept as given. Neither is derived from
         * the other here.
         */
        private String isWap;
        private CartParamBean cartParam;
        private OuterCartParamBean outerCartParam;
        /**
         * cartConfirmEnable, cartEnable and buyEnable are independent strings. This class enforces
         * no relation among them; for example, a confirm flag can be set while the cart flag is
         * null.
         */
        private String cartConfirmEnable;
        private String cartEnable;
        private String buyEnable;
        private String useWap;

        /**
         * Returns the empty holder or null. A non-null result tells the caller only that the JSON
         * had an object under buyParam, not anything about its contents.
         */
        public BuyParamBean getBuyParam() {
            return buyParam;
        }

        public void setBuyParam(BuyParamBean buyParam) {
            this.buyParam = buyParam;
        }

        public TradeParamsBean getTradeParams() {
            return tradeParams;
        }

        public void setTradeParams(TradeParamsBean tradeParams) {
            this.tradeParams = tradeParams;
        }

        public String getIsWap() {
            return isWap;
        }

        public void setIsWap(String isWap) {
            this.isWap = isWap;
        }

        public CartParamBean getCartParam() {
            return cartParam;
        }

        public void setCartParam(CartParamBean cartParam) {
            this.cartParam = cartParam;
        }

        public OuterCartParamBean getOuterCartParam() {
            return outerCartParam;
        }

        public void setOuterCartParam(OuterCartParamBean outerCartParam) {
            this.outerCartParam = outerCartParam;
        }

        public String getCartConfirmEnable() {
            return cartConfirmEnable;
        }

        public void setCartConfirmEnable(String cartConfirmEnable) {
            this.cartConfirmEnable = cartConfirmEnable;
        }

        public String getCartEnable() {
            return cartEnable;
        }

        public void setCartEnable(String cartEnable) {
            this.cartEnable = cartEnable;
        }

        public String getBuyEnable() {
            return buyEnable;
        }

        public void setBuyEnable(String buyEnable) {
            this.buyEnable = buyEnable;
        }

        public String getUseWap() {
            return useWap;
        }

        public void setUseWap(String useWap) {
            this.useWap = useWap;
        }

        /**
         * Has no fields, so Gson skips every key inside the object. A JSON value here that is
         * neither an object nor null, such as a string or array, makes parsing of the whole
         * response fail. The three classes below behave the same way.
         */
        public static class BuyParamBean {
        }

        public static class TradeParamsBean {
        }

        public static class CartParamBean {
        }

        public static class OuterCartParamBean {
        }
    }

    /**
     * Basic item data. itemId and spuId are Strings, so ids keep the exact text from the JSON and
     * are never rounded the way a large number held as a double would be. Compare them as text.
     */
    public static class ItemBean {

        private String title;
        /**
         * vagueSellCount is stored as its own key and is not derived from sellCount here. Either
         * can be null while the other is set.
         */
        private String vagueSellCount;
        private String skuText;
        private String showShopActivitySize;
        private String descType;
        /**
         * InfoTextBean has no fields, so only the presence of an infoText object is kept.
         */
        private InfoTextBean infoText;
        private String spuId;
        private String itemId;
        /**
         * Text, not a number. Arithmetic on it needs Integer.parseInt or similar, which throws on
         * null or on any non-digit text the JSON may carry.
         */
        private String sellCount;
        /**
         * Same untyped list as AliTest.modules. Elements arrive as Gson's generic maps, lists,
         * Doubles, Strings or Booleans, so each must be checked before a cast.
         */
        private List<?> videos;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSpuId() {
            return spuId;
        }

        public void setSpuId(String spuId) {
            this.spuId = spuId;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getSellCount() {
            return sellCount;
        }

        public void setSellCount(String sellCount) {
            this.sellCount = sellCount;
        }

        public String getVagueSellCount() {
            return vagueSellCount;
        }

        public void setVagueSellCount(String vagueSellCount) {
            this.vagueSellCount = vagueSellCount;
        }

        public String getSkuText() {
            return skuText;
        }

        public void setSkuText(String skuText) {
            this.skuText = skuText;
        }

        public String getShowShopActivitySize() {
            return showShopActivitySize;
        }

        public void setShowShopActivitySize(String showShopActivitySize) {
            this.showShopActivitySize = showShopActivitySize;
        }

        public String getDescType() {
            return descType;
        }

        public void setDescType(String descType) {
            this.descType = descType;
        }

        public InfoTextBean getInfoText() {
            return infoText;
        }

        public void setInfoText(InfoTextBean infoText) {
            this.infoText = infoText;
        }

        public List<?> getVideos() {
            return videos;
        }

        public void setVideos(List<?> videos) {
            this.videos = videos;
        }

        /**
         * Empty holder. Gson creates an instance for a JSON object, leaves the field null for a
         * missing key or JSON null, and rejects any other value type.
         */
        public static class InfoTextBean {
        }
    }

    /**
     * Only one buyer field is modelled. Gson skips every other key under buyer, so that data
     * cannot be reached through this bean.
     */
    public static class BuyerBean {

        private String tmallMemberLevel;

        public String getTmallMemberLevel() {
            return tmallMemberLevel;
        }

        public void setTmallMemberLevel(String tmallMemberLevel) {
            this.tmallMemberLevel = tmallMemberLevel;
        }
    }

    /**
     * The page's price block. The main price and transmitPrice use two classes with identical
     * fields, so a value cannot be assigned from one to the other without copying field by field.
     * Each list is null when its key is absent and empty when the JSON array is empty, so callers
     * need both checks before reading an element.
     */
    public static class PriceBeanX {

        private PriceBean price;
        private String shopPromTitle;
        private TransmitPriceBean transmitPrice;
        private List<ShopPromBean> shopProm;
        /**
         * Untyped list, unlike the typed shopProm beside it. Elements come back as Gson's generic
         * maps and primitives, not as ShopPromBean.
         */
        private List<?> superMarketShopProm;
        /**
         * NewExtraPricesBean has the fields of ExtraPricesBean minus priceColor and bold. The two
         * lists come from separate keys, and nothing here merges them or removes duplicates
         * between them.
         */
        private List<NewExtraPricesBean> newExtraPrices;
        private List<ExtraPricesBean> extraPrices;
        private List<PriceTagBean> priceTag;

        public PriceBean getPrice() {
            return price;
        }

        public void setPrice(PriceBean price) {
            this.price = price;
        }

        public String getShopPromTitle() {
            return shopPromTitle;
        }

        public void setShopPromTitle(String shopPromTitle) {
            this.shopPromTitle = shopPromTitle;
        }

        public TransmitPriceBean getTransmitPrice() {
            return transmitPrice;
        }

        public void setTransmitPrice(TransmitPriceBean transmitPrice) {
            this.transmitPrice = transmitPrice;
        }

        /**
         * Returns the stored list itself, not a copy. Changes a caller makes to it are visible to
         * every other holder of this bean, and setShopProm keeps the caller's list reference in
         * the same way.
         */
        public List<ShopPromBean> getShopProm() {
            return shopProm;
        }

        public void setShopProm(List<ShopPromBean> shopProm) {
            this.shopProm = shopProm;
        }

        public List<?> getSuperMarketShopProm() {
            return superMarketShopProm;
        }

        public void setSuperMarketShopProm(List<?> superMarketShopProm) {
            this.superMarketShopProm = superMarketShopProm;
        }

        public List<NewExtraPricesBean> getNewExtraPrices() {
            return newExtraPrices;
        }

        public void setNewExtraPrices(List<NewExtraPricesBean> newExtraPrices) {
            this.newExtraPrices = newExtraPrices;
        }

        public List<ExtraPricesBean> getExtraPrices() {
            return extraPrices;
        }

        public void setExtraPrices(List<ExtraPricesBean> extraPrices) {
            this.extraPrices = extraPrices;
        }

        public List<PriceTagBean> getPriceTag() {
            return priceTag;
        }

        public void setPriceTag(List<PriceTagBean> priceTag) {
            this.priceTag = priceTag;
        }

        /**
         * priceText is display text, not a number, so any numeric price has to be parsed by the
         * caller. sugProm is stored beside it as an independent string.
         */
        public static class PriceBean {

            private String priceText;
            private String sugProm;

            public String getPriceText() {
                return priceText;
            }

            public void setPriceText(String priceText) {
                this.priceText = priceText;
            }

            public String getSugProm() {
                return sugProm;
            }

            public void setSugProm(String sugProm) {
                this.sugProm = sugProm;
            }
        }

        /**
         * Same two fields as PriceBean but a distinct type, filled only from the transmitPrice
         * key. A PriceBean cannot be passed where this type is expected.
         */
        public static class TransmitPriceBean {

            private String priceText;
            private String sugProm;

            public String getPriceText() {
                return priceText;
            }

            public void setPriceText(String priceText) {
                this.priceText = priceText;
            }

            public String getSugProm() {
                return sugProm;
            }

            public void setSugProm(String sugProm) {
                this.sugProm = sugProm;
            }
        }

        /**
         * One shop promotion entry. content is a list of Strings, so each element of the JSON
         * array must be a primitive or null; a nested object inside content makes Gson fail for
         * the whole response.
         */
        public static class ShopPromBean {

            private String activityId;
            private String iconText;
            private String title;
            /**
             * Free text. No enum or check here limits its values, so code that switches on it
             * needs a default branch for unknown or null values.
             */
            private String type;
            private List<String> content;

            public String getActivityId() {
                return activityId;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public String getIconText() {
                return iconText;
            }

            public void setIconText(String iconText) {
                this.iconText = iconText;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<String> getContent() {
                return content;
            }

            public void setContent(List<String> content) {
                this.content = content;
            }
        }

        public static class NewExtraPricesBean {

            private String priceText;
            private String priceTitle;
            private String showTitle;
            /**
             * A String, so a JSON true arrives as "true". Callers decide strike-through styling by
             * testing the text, and null means the key was absent.
             */
            private String lineThrough;
            private String sugProm;

            public String getPriceText() {
                return priceText;
            }

            public void setPriceText(String priceText) {
                this.priceText = priceText;
            }

            public String getPriceTitle() {
                return priceTitle;
            }

            public void setPriceTitle(String priceTitle) {
                this.priceTitle = priceTitle;
            }

            public String getShowTitle() {
                return showTitle;
            }

            public void setShowTitle(String showTitle) {
                this.showTitle = showTitle;
            }

            public String getLineThrough() {
                return lineThrough;
            }

            public void setLineThrough(String lineThrough) {
                this.lineThrough = lineThrough;
            }

            public String getSugProm() {
                return sugProm;
            }

            public void setSugProm(String sugProm) {
                this.sugProm = sugProm;
            }
        }

        public static class ExtraPricesBean {

            private String priceText;
            private String priceTitle;
            private String showTitle;
            private String lineThrough;
            /**
             * The colour stays in the text form it arrived in. It is not parsed into a colour
             * value here, so parsing and error handling belong to the code that draws it.
             */
            private String priceColor;
            /**
             * Also a String flag. Boolean.parseBoolean("true") gives true, while null or any other
             * text gives false.
             */
            private String bold;
            private String sugProm;

            public String getPriceText() {
                return priceText;
            }

            public void setPriceText(String priceText) {
                this.priceText = priceText;
            }

            public String getPriceTitle() {
                return priceTitle;
            }

            public void setPriceTitle(String priceTitle) {
                this.priceTitle = priceTitle;
            }

            public String getShowTitle() {
                return showTitle;
            }

            public void setShowTitle(String showTitle) {
                this.showTitle = showTitle;
            }

            public String getLineThrough() {
                return lineThrough;
            }

            public void setLineThrough(String lineThrough) {
                this.lineThrough = lineThrough;
            }

            public String getSugProm() {
                return sugProm;
            }

            public void setSugProm(String sugProm) {
                this.sugProm = sugProm;
            }

            public String getPriceColor() {
                return priceColor;
            }

            public void setPriceColor(String priceColor) {
                this.priceColor = priceColor;
            }

            public String getBold() {
                return bold;
            }

            public void setBold(String bold) {
                this.bold = bold;
            }
        }

        /**
         * Text tag attached to the price. bigmarkdownTag must match that key's spelling exactly,
         * since Gson matches field names case-sensitively.
         */
        public static class PriceTagBean {

            private String text;
            private String bigmarkdownTag;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getBigmarkdownTag() {
                return bigmarkdownTag;
            }

            public void setBigmarkdownTag(String bigmarkdownTag) {
                this.bigmarkdownTag = bigmarkdownTag;
            }
        }
    }

    /**
     * Service guarantees for the item, in two shapes. displayService groups services that each
     * carry a list of description lines, while items is a flat list whose desc is a single String.
     * Both carry serviceId and priority, but nothing here links the two lists or sorts either one.
     */
    public static class ConsumerProtectionBean {

        private String strength;
        private String passValue;
        private DisplayServiceBean displayService;
        /**
         * Stored as text. If the JSON sends an object under this params key, Gson throws rather
         * than skipping it, unlike the object-typed AliTest.params.
         */
        private String params;
        private List<ItemsBean> items;

        public String getStrength() {
            return strength;
        }

        public void setStrength(String strength) {
            this.strength = strength;
        }

        public String getPassValue() {
            return passValue;
        }

        public void setPassValue(String passValue) {
            this.passValue = passValue;
        }

        public DisplayServiceBean getDisplayService() {
            return displayService;
        }

        public void setDisplayService(DisplayServiceBean displayService) {
            this.displayService = displayService;
        }

        public String getParams() {
            return params;
        }

        public void setParams(String params) {
            this.params = params;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class DisplayServiceBean {

            private String id;
            private String name;
            private String icon;
            /**
             * Kept as the raw string; no code in this class interprets it.
             */
            private String wyg;
            /**
             * Null when absent and empty when the JSON array is empty. Entries keep the order of
             * the array.
             */
            private List<ServicesBean> services;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getWyg() {
                return wyg;
            }

            public void setWyg(String wyg) {
                this.wyg = wyg;
            }

            public List<ServicesBean> getServices() {
                return services;
            }

            public void setServices(List<ServicesBean> services) {
                this.services = services;
            }

            /**
             * desc is a List<String> here but a plain String in ItemsBean. A JSON string where
             * this class expects an array, or an array where ItemsBean expects a string, makes
             * Gson fail.
             */
            public static class ServicesBean {

                private String serviceId;
                private String name;
                private String icon;
                /**
                 * Text, so ordering entries with String.compareTo puts "10" before "2" ('1' <
                 * '2'). Parse to an integer before sorting, and decide how null or non-numeric
                 * values rank.
                 */
                private String priority;
                private List<String> desc;

                public String getServiceId() {
                    return serviceId;
                }

                public void setServiceId(String serviceId) {
                    this.serviceId = serviceId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getPriority() {
                    return priority;
                }

                public void setPriority(String priority) {
                    this.priority = priority;
                }

                public List<String> getDesc() {
                    return desc;
                }

                public void setDesc(List<String> desc) {
                    this.desc = desc;
                }
            }
        }

        /**
         * Flat service entry. priority has the same text-ordering behaviour as in ServicesBean,
         * and desc holds one string rather than a list.
         */
        public static class ItemsBean {

            private String serviceId;
            private String title;
            private String desc;
            private String type;
            private String priority;

            public String getServiceId() {
                return serviceId;
            }

            public void setServiceId(String serviceId) {
                this.serviceId = serviceId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPriority() {
                return priority;
            }

            public void setPriority(String priority) {
                this.priority = priority;
            }
        }
    }

    /**
     * Promotion and coupon resources. entrances and coupon map to field-less classes, so only
     * their presence is kept. entrancesBizsContent is a String, so an object under that key makes
     * parsing fail.
     */
    public static class ResourceBean {

        private EntrancesBean entrances;
        private BigPromotionBean bigPromotion;
        private CouponBean coupon;
        private PromsCalcInfoBean promsCalcInfo;
        private String entrancesBizsContent;

        public EntrancesBean getEntrances() {
            return entrances;
        }

        public void setEntrances(EntrancesBean entrances) {
            this.entrances = entrances;
        }

        public BigPromotionBean getBigPromotion() {
            return bigPromotion;
        }

        public void setBigPromotion(BigPromotionBean bigPromotion) {
            this.bigPromotion = bigPromotion;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        public PromsCalcInfoBean getPromsCalcInfo() {
            return promsCalcInfo;
        }

        public void setPromsCalcInfo(PromsCalcInfoBean promsCalcInfo) {
            this.promsCalcInfo = promsCalcInfo;
        }

        public String getEntrancesBizsContent() {
            return entrancesBizsContent;
        }

        public void setEntrancesBizsContent(String entrancesBizsContent) {
            this.entrancesBizsContent = entrancesBizsContent;
        }

        /**
         * Picture URLs are plain strings with no validation. memo is an ordered list of text
         * segments, each carrying its own colour.
         */
        public static class BigPromotionBean {

            private String bgPicUrl;
            private String picUrl;
            private List<MemoBean> memo;

            public String getBgPicUrl() {
                return bgPicUrl;
            }

            public void setBgPicUrl(String bgPicUrl) {
                this.bgPicUrl = bgPicUrl;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public List<MemoBean> getMemo() {
                return memo;
            }

            public void setMemo(List<MemoBean> memo) {
                this.memo = memo;
            }

            /**
             * One text segment with its colour. Either field may be null on its own, since Gson
             * fills only the keys present in each element.
             */
            public static class MemoBean {

                private String textColor;
                private String text;

                public String getTextColor() {
                    return textColor;
                }

                public void setTextColor(String textColor) {
                    this.textColor = textColor;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }

        /**
         * cheapestMoney is text; arithmetic needs the caller to parse it and handle null.
         * needReqCouDan and this class's hasCoupon are String flags with the same "true"/null
         * handling as FeatureBean's.
         */
        public static class PromsCalcInfoBean {

            private String hasCoupon;
            private String needReqCouDan;
            private String cheapestMoney;

            public String getHasCoupon() {
                return hasCoupon;
            }

            public void setHasCoupon(String hasCoupon) {
                this.hasCoupon = hasCoupon;
            }

            public String getNeedReqCouDan() {
                return needReqCouDan;
            }

            public void setNeedReqCouDan(String needReqCouDan) {
                this.needReqCouDan = needReqCouDan;
            }

            public String getCheapestMoney() {
                return cheapestMoney;
            }

            public void setCheapestMoney(String cheapestMoney) {
                this.cheapestMoney = cheapestMoney;
            }
        }

        /**
         * Field-less, like EntrancesBean below: only the presence of a coupon object is kept.
         */
        public static class CouponBean {
        }

        public static class EntrancesBean {
        }
    }

    /**
     * Category-specific blocks, each null when its key is absent. The first nested class has no
     * fields and keeps only presence, while the other two carry text values.
     */
    public static class VerticalBean {

        private CuntaoBean cuntao;
        private AskAllBean askAll;
        private FreshFoodBean freshFood;

        public CuntaoBean getCuntao() {
            return cuntao;
        }

        public void setCuntao(CuntaoBean cuntao) {
            this.cuntao = cuntao;
        }

        public AskAllBean getAskAll() {
            return askAll;
        }

        public void setAskAll(AskAllBean askAll) {
            this.askAll = askAll;
        }

        public FreshFoodBean getFreshFood() {
            return freshFood;
        }

        public void setFreshFood(FreshFoodBean freshFood) {
            this.freshFood = freshFood;
        }

        public static class CuntaoBean {
        }

        /**
         * showNum and questNum are Strings, so comparing or summing them needs parsing first.
         * linkUrl and askIcon are kept as raw text with no URL check.
         */
        public static class AskAllBean {

            private String title;
            private String showNum;
            private String linkUrl;
            private String questNum;
            private String askIcon;
            private String askText;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShowNum() {
                return showNum;
            }

            public void setShowNum(String showNum) {
                this.showNum = showNum;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public String getQuestNum() {
                return questNum;
            }

            public void setQuestNum(String questNum) {
                this.questNum = questNum;
            }

            public String getAskIcon() {
                return askIcon;
            }

            public void setAskIcon(String askIcon) {
                this.askIcon = askIcon;
            }

            public String getAskText() {
                return askText;
            }

            public void setAskText(String askText) {
                this.askText = askText;
            }
        }

        /**
         * Single text value. Gson skips every other key in this object.
         */
        public static class FreshFoodBean {

            private String nationalFlag;

            public String getNationalFlag() {
                return nationalFlag;
            }

            public void setNationalFlag(String nationalFlag) {
                this.nationalFlag = nationalFlag;
            }
        }
    }

    /**
     * Shipping details, all stored as text. completedTo is read from its own key, and nothing here
     * builds it from to or checks that the two agree.
     */
    public static class DeliveryBean {

        private String from;
        private String overseaContraBandFlag;
        private String to;
        private String areaId;
        private String areaSell;
        /**
         * Amount or label text exactly as sent. This class neither parses nor formats it.
         */
        private String postage;
        private String completedTo;

        public String getCompletedTo() {
            return completedTo;
        }

        public void setCompletedTo(String completedTo) {
            this.completedTo = completedTo;
        }

        public String getOverseaContraBandFlag() {
            return overseaContraBandFlag;
        }

        public void setOverseaContraBandFlag(String overseaContraBandFlag) {
            this.overseaContraBandFlag = overseaContraBandFlag;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getTo() {
            return to;
        }

        public void setTo(String to) {
            this.to = to;
        }

        public String getAreaSell() {
            return areaSell;
        }

        public void setAreaSell(String areaSell) {
            this.areaSell = areaSell;
        }

        public String getPostage() {
            return postage;
        }

        public void setPostage(String postage) {
            this.postage = postage;
        }
    }

    /**
     * Describes the selectable properties and the SKU list. props holds properties (pid) with
     * their values (vid), and skus holds each SKU with a propPath. No code here joins the two; any
     * lookup from a SKU to its property values is left to the caller.
     */
    public static class SkuBaseBean {

        private List<PropsBean> props;
        private List<SkusBean> skus;

        public List<SkusBean> getSkus() {
            return skus;
        }

        public void setSkus(List<SkusBean> skus) {
            this.skus = skus;
        }

        public List<PropsBean> getProps() {
            return props;
        }

        public void setProps(List<PropsBean> props) {
            this.props = props;
        }

        public static class PropsBean {

            private String name;
            private String pid;
            private List<ValuesBean> values;

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ValuesBean> getValues() {
                return values;
            }

            public void setValues(List<ValuesBean> values) {
                this.values = values;
            }

            public static class ValuesBean {

                private String vid;
                private String name;
                private String image;
                /**
                 * A String, so sorting values by it with compareTo orders "10" before "9". Parse
                 * it first if numeric order is wanted.
                 */
                private String sortOrder;

                public String getVid() {
                    return vid;
                }

                public void setVid(String vid) {
                    this.vid = vid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getSortOrder() {
                    return sortOrder;
                }

                public void setSortOrder(String sortOrder) {
                    this.sortOrder = sortOrder;
                }
            }
        }

        /**
         * skuId is text and, like propPath, is stored exactly as the JSON gives it. No code ties
         * it to the fields of SkuCoreBean.
         */
        public static class SkusBean {

            private String skuId;
            private String propPath;

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public String getPropPath() {
                return propPath;
            }

            public void setPropPath(String propPath) {
                this.propPath = propPath;
            }
        }
    }

    /**
     * Per-SKU stock and price data (sku2info) plus item-level display settings (skuItem). Either
     * can be null independently.
     */
    public static class SkuCoreBean {

        private Sku2infoBean sku2info;
        private SkuItemBean skuItem;

        public SkuItemBean getSkuItem() {
            return skuItem;
        }

        public void setSkuItem(SkuItemBean skuItem) {
            this.skuItem = skuItem;
        }

        public Sku2infoBean getSku2info() {
            return sku2info;
        }

        public void setSku2info(Sku2infoBean sku2info) {
            this.sku2info = sku2info;
        }

        // Price and quantity per SKU, keyed by SKU id in the JSON.
        public static class Sku2infoBean {

            @SerializedName("0")
            private _$0Bean sku0;
            /**
             * Each field captures only its exact key. Gson drops any key under sku2info that
             * matches none of the six names given here, so price and quantity for such keys are
             * not available from this class.
             */
            @SerializedName("4062137001725")
            private _$4062137001725Bean sku4062137001725;
            @SerializedName("4062137001726")
            private _$4062137001726Bean sku4062137001726;
            @SerializedName("4062137001724")
            private _$4062137001724Bean sku4062137001724;
            @SerializedName("4062137001727")
            private _$4062137001727Bean sku4062137001727;
            @SerializedName("4062137001728")
            private _$4062137001728Bean sku4062137001728;

            public _$0Bean get_$0() {
                return sku0;
            }

            public void set_$0(_$0Bean sku0) {
                this.sku0 = sku0;
            }

            public _$4062137001725Bean get_$4062137001725() {
                return sku4062137001725;
            }

            public void set_$4062137001725(_$4062137001725Bean sku4062137001725) {
                this.sku4062137001725 = sku4062137001725;
            }

            public _$4062137001726Bean get_$4062137001726() {
                return sku4062137001726;
            }

            public void set_$4062137001726(_$4062137001726Bean sku4062137001726) {
                this.sku4062137001726 = sku4062137001726;
            }

            public _$4062137001724Bean get_$4062137001724() {
                return sku4062137001724;
            }

            public void set_$4062137001724(_$4062137001724Bean sku4062137001724) {
                this.sku4062137001724 = sku4062137001724;
            }

            public _$4062137001727Bean get_$4062137001727() {
                return sku4062137001727;
            }

            public void set_$4062137001727(_$4062137001727Bean sku4062137001727) {
                this.sku4062137001727 = sku4062137001727;
            }

            public _$4062137001728Bean get_$4062137001728() {
                return sku4062137001728;
            }

            public void set_$4062137001728(_$4062137001728Bean sku4062137001728) {
                this.sku4062137001728 = sku4062137001728;
            }

            /**
             * Entry for key "0": a price object and a quantity. The six entry classes have
             * identical fields, yet each owns its own price class, from PriceBeanXX to
             * PriceBeanXXXXXXX. Code handling them must repeat itself per type or copy values into
             * a shared type.
             */
            public static class _$0Bean {

                private PriceBeanXX price;
                /**
                 * Text. A JSON number here is stored as its digits, so 25 becomes "25". It needs
                 * Integer.parseInt before arithmetic, which throws on null or non-numeric text.
                 */
                private String quantity;

                public PriceBeanXX getPrice() {
                    return price;
                }

                public void setPrice(PriceBeanXX price) {
                    this.price = price;
                }

                public String getQuantity() {
                    return quantity;
                }

                public void setQuantity(String quantity) {
                    this.quantity = quantity;
                }

                /**
                 * priceText and priceMoney are both stored as sent. Nothing here converts one into
                 * the other or checks that they agree.
                 */
                public static class PriceBeanXX {

                    private String priceText;
                    private String priceMoney;
                    private String sugProm;
                    private String showTitle;

                    public String getPriceText() {
                        return priceText;
                    }

                    public void setPriceText(String priceText) {
                        this.priceText = priceText;
                    }

                    public String getPriceMoney() {
                        return priceMoney;
                    }

                    public void setPriceMoney(String priceMoney) {
                        this.priceMoney = priceMoney;
                    }

                    public String getSugProm() {
                        return sugProm;
                    }

                    public void setSugProm(String sugProm) {
                        this.sugProm = sugProm;
                    }

                    public String getShowTitle() {
                        return showTitle;
                    }

                    public void setShowTitle(String showTitle) {
                        this.showTitle = showTitle;
                    }
                }
            }

            /**
             * Same shape as _$0Bean, but a separate class, so no instance of it can be assigned to
             * an _$0Bean variable.
             */
            public static class _$4062137001725Bean {

                private PriceBeanXXX price;
                private String quantity;

                public PriceBeanXXX getPrice() {
                    return price;
                }

                public void setPrice(PriceBeanXXX price) {
                    this.price = price;
                }

                /**
                 * Same text rule as the quantity in _$0Bean: parse it before comparing it as a
                 * number.
                 */
                public String getQuantity() {
                    return quantity;
                }

                public void setQuantity(String quantity) {
                    this.quantity = quantity;
                }

                public static class PriceBeanXXX {

                    private String priceText;
                    private String priceMoney;
                    private String sugProm;
                    private String showTitle;

                    public String getPriceText() {
                        return priceText;
                    }

                    public void setPriceText(String priceText) {
                        this.priceText = priceText;
                    }

                    public String getPriceMoney() {
                        return priceMoney;
                    }

                    public void setPriceMoney(String priceMoney) {
                        this.priceMoney = priceMoney;
                    }

                    public String getSugProm() {
                        return sugProm;
                    }

                    public void setSugProm(String sugProm) {
                        this.sugProm = sugProm;
                    }

                    public String getShowTitle() {
                        return showTitle;
                    }

                    public void setShowTitle(String showTitle) {
                        this.showTitle = showTitle;
                    }
                }
            }

            public static class _$4062137001726Bean {

                /**
                 * Typed with its own PriceBeanXXXX. Its fields match the other price classes, but
                 * the type is not interchangeable with them.
                 */
                private PriceBeanXXXX price;
                private String quantity;

                public PriceBeanXXXX getPrice() {
                    return price;
                }

                public void setPrice(PriceBeanXXXX price) {
                    this.price = price;
                }

                public String getQuantity() {
                    return quantity;
                }

                public void setQuantity(String quantity) {
                    this.quantity = quantity;
                }

                public static class PriceBeanXXXX {

                    private String priceText;
                    private String priceMoney;
                    private String sugProm;
                    private String showTitle;

                    public String getPriceText() {
                        return priceText;
                    }

                    public void setPriceText(String priceText) {
                        this.priceText = priceText;
                    }

                    public String getPriceMoney() {
                        return priceMoney;
                    }

                    public void setPriceMoney(String priceMoney) {
                        this.priceMoney = priceMoney;
                    }

                    public String getSugProm() {
                        return sugProm;
                    }

                    public void setSugProm(String sugProm) {
                        this.sugProm = sugProm;
                    }

                    public String getShowTitle() {
                        return showTitle;
                    }

                    public void setShowTitle(String showTitle) {
                        this.showTitle = showTitle;
                    }
                }
            }

            public static class _$4062137001724Bean {

                /**
                 * Null whenever the matching JSON entry lacks a price object, even if quantity is
                 * set.
                 */
                private PriceBeanXXXXX price;
                private String quantity;

                public PriceBeanXXXXX getPrice() {
                    return price;
                }

                public void setPrice(PriceBeanXXXXX price) {
                    this.price = price;
                }

                public String getQuantity() {
                    return quantity;
                }

                public void setQuantity(String quantity) {
                    this.quantity = quantity;
                }

                public static class PriceBeanXXXXX {

                    private String priceText;
                    private String priceMoney;
                    private String sugProm;
                    private String showTitle;

                    public String getPriceText() {
                        return priceText;
                    }

                    public void setPriceText(String priceText) {
                        this.priceText = priceText;
                    }

                    public String getPriceMoney() {
                        return priceMoney;
                    }

                    public void setPriceMoney(String priceMoney) {
                        this.priceMoney = priceMoney;
                    }

                    public String getSugProm() {
                        return sugProm;
                    }

                    public void setSugProm(String sugProm) {
                        this.sugProm = sugProm;
                    }

                    public String getShowTitle() {
                        return showTitle;
                    }

                    public void setShowTitle(String showTitle) {
                        this.showTitle = showTitle;
                    }
                }
            }

            public static class _$4062137001727Bean {

                /**
                 * Each entry's price and quantity are independent; Gson can fill one and leave the
                 * other null.
                 */
                private PriceBeanXXXXXX price;
                private String quantity;

                public PriceBeanXXXXXX getPrice() {
                    return price;
                }

                public void setPrice(PriceBeanXXXXXX price) {
                    this.price = price;
                }

                public String getQuantity() {
                    return quantity;
                }

                public void setQuantity(String quantity) {
                    this.quantity = quantity;
                }

                public static class PriceBeanXXXXXX {

                    private String priceText;
                    private String priceMoney;
                    private String sugProm;
                    private String showTitle;

                    public String getPriceText() {
                        return priceText;
                    }

                    public void setPriceText(String priceText) {
                        this.priceText = priceText;
                    }

                    public String getPriceMoney() {
                        return priceMoney;
                    }

                    public void setPriceMoney(String priceMoney) {
                        this.priceMoney = priceMoney;
                    }

                    public String getSugProm() {
                        return sugProm;
                    }

                    public void setSugProm(String sugProm) {
                        this.sugProm = sugProm;
                    }

                    public String getShowTitle() {
                        return showTitle;
                    }

                    public void setShowTitle(String showTitle) {
                        this.showTitle = showTitle;
                    }
                }
            }

            public static class _$4062137001728Bean {

                /**
                 * The last of the six price types. Adding a seventh key would need a new field,
                 * annotation, entry class and price class, all in the same pattern.
                 */
                private PriceBeanXXXXXXX price;
                private String quantity;

                public PriceBeanXXXXXXX getPrice() {
                    return price;
                }

                public void setPrice(PriceBeanXXXXXXX price) {
                    this.price = price;
                }

                public String getQuantity() {
                    return quantity;
                }

                public void setQuantity(String quantity) {
                    this.quantity = quantity;
                }

                public static class PriceBeanXXXXXXX {

                    private String priceText;
                    private String priceMoney;
                    private String sugProm;
                    private String showTitle;

                    public String getPriceText() {
                        return priceText;
                    }

                    public void setPriceText(String priceText) {
                        this.priceText = priceText;
                    }

                    public String getPriceMoney() {
                        return priceMoney;
                    }

                    public void setPriceMoney(String priceMoney) {
                        this.priceMoney = priceMoney;
                    }

                    public String getSugProm() {
                        return sugProm;
                    }

                    public void setSugProm(String sugProm) {
                        this.sugProm = sugProm;
                    }

                    public String getShowTitle() {
                        return showTitle;
                    }

                    public void setShowTitle(String showTitle) {
                        this.showTitle = showTitle;
                    }
                }
            }
        }

        /**
         * Three display settings, all Strings. hideQuantity arrives as text, so a JSON true reads
         * as "true", and location is kept as sent.
         */
        public static class SkuItemBean {

            private String showAddress;
            private String hideQuantity;
            private String location;

            public String getShowAddress() {
                return showAddress;
            }

            public void setShowAddress(String showAddress) {
                this.showAddress = showAddress;
            }

            public String getHideQuantity() {
                return hideQuantity;
            }

            public void setHideQuantity(String hideQuantity) {
                this.hideQuantity = hideQuantity;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }
        }
    }

    /**
     * Only the installment block is modelled. Gson skips any other key under skuVertical.
     */
    public static class SkuVerticalBean {

        private InstallmentBean installment;

        public InstallmentBean getInstallment() {
            return installment;
        }

        public void setInstallment(InstallmentBean installment) {
            this.installment = installment;
        }

        public static class InstallmentBean {

            /**
             * A String flag with the same "true"/null handling as the feature switches.
             */
            private String enable;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Declared after its accessors. Java allows fields anywhere in the class body, and
             * Gson reads fields regardless of declaration order.
             */
            private String title;
            private List<PeriodBean> period;

            public String getEnable() {
                return enable;
            }

            public void setEnable(String enable) {
                this.enable = enable;
            }

            public List<PeriodBean> getPeriod() {
                return period;
            }

            public void setPeriod(List<PeriodBean> period) {
                this.period = period;
            }

            /**
             * count, ratio and couponPrice are all text. Nothing here computes an instalment
             * amount from them; a caller that does must parse each value and handle null.
             */
            public static class PeriodBean {

                private String count;
                private String ratio;
                private String couponPrice;

                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
                    this.count = count;
                }

                public String getRatio() {
                    return ratio;
                }

                public void setRatio(String ratio) {
                    this.ratio = ratio;
                }

                public String getCouponPrice() {
                    return couponPrice;
                }

                public void setCouponPrice(String couponPrice) {
                    this.couponPrice = couponPrice;
                }
            }
        }
    }

    /**
     * Declares a nested type but no field, so Gson skips every key under params and a non-null
     * result records only that the object was present.
     */
    public static class ParamsBean {

        public static class TrackParamsBean {
        }
    }

    /**
     * Empty holder. Gson creates an instance for a JSON object and leaves the field null for a
     * missing key or JSON null; the same holds for the next three classes.
     */
    public static class ExtendedDataBean {
    }

    public static class OtherInfoBean {
    }

    public static class RateBean {
    }

    public static class LayoutBean {
    }

    /**
     * Top-level getters return the stored bean or null. Walking a path such as
     * getPrice().getPrice().getPriceText() needs a null check at each step, since any level can be
     * missing from the JSON.
     */
    public FeatureBean getFeature() {
        return feature;
    }

    public void setFeature(FeatureBean feature) {
        this.feature = feature;
    }

    public TradeBean getTrade() {
        return trade;
    }

    public void setTrade(TradeBean trade) {
        this.trade = trade;
    }

    public ItemBean getItem() {
        return item;
    }

    public void setItem(ItemBean item) {
        this.item = item;
    }

    public BuyerBean getBuyer() {
        return buyer;
    }

    public void setBuyer(BuyerBean buyer) {
        this.buyer = buyer;
    }

    /**
     * Returns the outer PriceBeanX. The displayed price text is two levels down, through its own
     * getPrice().
     */
    public PriceBeanX getPrice() {
        return price;
    }

    public void setPrice(PriceBeanX price) {
        this.price = price;
    }

    public ConsumerProtectionBean getConsumerProtection() {
        return consumerProtection;
    }

    public void setConsumerProtection(ConsumerProtectionBean consumerProtection) {
        this.consumerProtection = consumerProtection;
    }

    public ResourceBean getResource() {
        return resource;
    }

    public void setResource(ResourceBean resource) {
        this.resource = resource;
    }

    public VerticalBean getVertical() {
        return vertical;
    }

    public void setVertical(VerticalBean vertical) {
        this.vertical = vertical;
    }

    public DeliveryBean getDelivery() {
        return delivery;
    }

    public void setDelivery(DeliveryBean delivery) {
        this.delivery = delivery;
    }

    public SkuBaseBean getSkuBase() {
        return skuBase;
    }

    public void setSkuBase(SkuBaseBean skuBase) {
        this.skuBase = skuBase;
    }

    /**
     * Reaching one SKU's quantity takes getSkuCore().getSku2info() and then that key's accessor,
     * for example get_$0().getQuantity(). Each step can return null.
     */
    public SkuCoreBean getSkuCore() {
        return skuCore;
    }

    public void setSkuCore(SkuCoreBean skuCore) {
        this.skuCore = skuCore;
    }

    public SkuVerticalBean getSkuVertical() {
        return skuVertical;
    }

    public void setSkuVertical(SkuVerticalBean skuVertical) {
        this.skuVertical = skuVertical;
    }

    /**
     * Returns the field-less ParamsBean, so the result can only be tested against null.
     */
    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public ExtendedDataBean getExtendedData() {
        return extendedData;
    }

    public void setExtendedData(ExtendedDataBean extendedData) {
        this.extendedData = extendedData;
    }

    public OtherInfoBean getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(OtherInfoBean otherInfo) {
        this.otherInfo = otherInfo;
    }

    public RateBean getRate() {
        return rate;
    }

    public void setRate(RateBean rate) {
        this.rate = rate;
    }

    public LayoutBean getLayout() {
        return layout;
    }

    public void setLayout(LayoutBean layout) {
        this.layout = layout;
    }

    /**
     * Returns the stored list reference. Changes a caller makes to it are shared with every other
     * holder of this AliTest.
     */
    public List<?> getModules() {
        return modules;
    }

    /**
     * Accepts any list, since the element type is unchecked. Whatever is stored is exactly what
     * later callers of getModules receive.
     */
    public void setModules(List<?> modules) {
        this.modules = modules;
    }
}
