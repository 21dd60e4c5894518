/*
 * Models a nested response as a tree of plain, mutable data holders: HomeBean wraps one
 * TemplateBean, which carries three lists of setting entries, banners and icons. Each setting
 * entry in turn carries one ad, one floor title and a list of item rows, and every ad, floor
 * title, banner and icon points to its own link-address type. No class here computes, validates or
 * copies anything: each setter stores the reference it is given and each getter returns it, so
 * whoever fills the tree decides what is null or empty. All nested classes are static, so each can
 * be created on its own without an outer instance.
 */
package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;
import com.telletra.business.base.BaseRowsBean;

import java.util.List;

/**
 * Adds a single template field to whatever BaseBean declares; template stays null until
 * setTemplate is called, so a reader must check it before walking into the lists below.
 */
public class HomeBean extends BaseBean {
    private TemplateBean template;

    /**
     * Returns the stored reference itself, so changes made through the returned TemplateBean are
     * seen by every other holder of this HomeBean.
     */
    public TemplateBean getTemplate() {
        return template;
    }

    public void setTemplate(TemplateBean template) {
        this.template = template;
    }

    /**
     * Groups the three top-level lists. Each list field starts as null rather than empty, so a
     * caller that loops over settingDataList, bannerData or iconData must null-check first or it
     * will get a NullPointerException.
     */
    public static class TemplateBean {
        private List<SettingDataListBean> settingDataList;
        private List<BannerDataBean> bannerData;
        private List<IconDataBean> iconData;


        /**
         * Returns the live list, not a copy: adding, removing or reordering entries through it
         * changes this bean directly.
         */
        public List<SettingDataListBean> getSettingDataList() {
            return settingDataList;
        }

        /**
         * Keeps the caller's list by reference, so later edits the caller makes to that same list
         * show up here as well.
         */
        public void setSettingDataList(List<SettingDataListBean> settingDataList) {
            this.settingDataList = settingDataList;
        }

        public List<BannerDataBean> getBannerData() {
            return bannerData;
        }

        public void setBannerData(List<BannerDataBean> bannerData) {
            this.bannerData = bannerData;
        }

        public List<IconDataBean> getIconData() {
            return iconData;
        }

        public void setIconData(List<IconDataBean> iconData) {
            this.iconData = iconData;
        }

        /**
         * One icon entry. It has the same six fields as BannerDataBean but, unlike it, extends
         * BaseRowsBean and links through LinkAddressBeanXXX, so the two types cannot be swapped
         * for each other and only this one carries the inherited members.
         */
        public static class IconDataBean extends BaseRowsBean{
            /**
             * A primitive int that defaults to 0 when never set, so an unset idx cannot be told
             * apart from a real index of 0.
             */
            private int idx;
            private String imgUrl;
            private String txt;
            private String keywords;
            private String jumpPage;
            /**
             * Typed as LinkAddressBeanXXX, the link variant that also has topClassName; null until
             * setLinkAddress is called.
             */
            private LinkAddressBeanXXX linkAddress;


            /**
             * Returns the image address exactly as stored; nothing here checks its form or whether
             * it is empty.
             */
            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getTxt() {
                return txt;
            }

            public void setTxt(String txt) {
                this.txt = txt;
            }

            public String getKeywords() {
                return keywords;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            /**
             * Returns null when no link was set; callers should check before reading commodityId
             * or outlink from it.
             */
            public LinkAddressBeanXXX getLinkAddress() {
                return linkAddress;
            }

            public void setLinkAddress(LinkAddressBeanXXX linkAddress) {
                this.linkAddress = linkAddress;
            }

            public String getJumpPage() {
                return jumpPage;
            }

            public void setJumpPage(String jumpPage) {
                this.jumpPage = jumpPage;
            }

            /**
             * Returns 0 both for an entry placed first and for one whose idx was never filled in.
             */
            public int getIdx() {
                return idx;
            }

            public void setIdx(int idx) {
                this.idx = idx;
            }

            /**
             * Link target used by icons. It has the five fields of LinkAddressBeanXX and
             * LinkAddressBeanX plus topClassName; because these are separate classes, a value of
             * one cannot be assigned where another is expected even though most fields match.
             */
            public static class LinkAddressBeanXXX {
                private String commodityId;
                private String outlink;
                private String keywords;
                private String name;
                /**
                 * id is a primitive int while commodityId is a String, so a missing id reads as 0
                 * but a missing commodityId reads as null.
                 */
                private int id;
                /**
                 * Field spelled with a lower-case t, whereas LinkAddressBean spells the matching
                 * field TopClassName; both classes still expose it through getTopClassName and
                 * setTopClassName.
                 */
                private String topClassName;

                public String getCommodityId() {
                    return commodityId;
                }

                public void setCommodityId(String commodityId) {
                    this.commodityId = commodityId;
                }

                public String getOutlink() {
                    return outlink;
                }

                public void setOutlink(String outlink) {
                    this.outlink = outlink;
                }

                public String getKeywords() {
                    return keywords;
                }

                public void setKeywords(String keywords) {
                    this.keywords = keywords;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getTopClassName() {
                    return topClassName;
                }

                public void setTopClassName(String topClassName) {
                    this.topClassName = topClassName;
                }
            }
        }

        /**
         * One banner entry. Same fields as IconDataBean, but it extends no base class and links
         * through LinkAddressBeanXX, which has no topClassName.
         */
        public static class BannerDataBean {
            private String imgUrl;
            private String txt;
            private String keywords;
            /**
             * Typed as LinkAddressBeanXX, so a banner link has no place to hold a topClassName
             * value.
             */
            private LinkAddressBeanXX linkAddress;
            private String jumpPage;
            /**
             * Primitive int defaulting to 0, same as the icon idx; an unset value and a real 0
             * look identical.
             */
            private int idx;


            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getTxt() {
                return txt;
            }

            public void setTxt(String txt) {
                this.txt = txt;
            }

            public String getKeywords() {
                return keywords;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public LinkAddressBeanXX getLinkAddress() {
                return linkAddress;
            }

            public void setLinkAddress(LinkAddressBeanXX linkAddress) {
                this.linkAddress = linkAddress;
            }

            public String getJumpPage() {
                return jumpPage;
            }

            public void setJumpPage(String jumpPage) {
                this.jumpPage = jumpPage;
            }

            public int getIdx() {
                return idx;
            }

            public void setIdx(int idx) {
                this.idx = idx;
            }

            /**
             * Banner link target with five fields and no topClassName; otherwise it matches
             * LinkAddressBeanX field for field.
             */
            public static class LinkAddressBeanXX {
                private String commodityId;
                private String outlink;
                private String keywords;
                private String name;
                /**
                 * Primitive int, so it reads 0 when the link was built without an id.
                 */
                private int id;

                public String getCommodityId() {
                    return commodityId;
                }

                public void setCommodityId(String commodityId) {
                    this.commodityId = commodityId;
                }

                public String getOutlink() {
                    return outlink;
                }

                public void setOutlink(String outlink) {
                    this.outlink = outlink;
                }

                public String getKeywords() {
                    return keywords;
                }

                public void setKeywords(String keywords) {
                    this.keywords = keywords;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }
        }

        /**
         * One element of settingDataList: an identifier string, one ad, one floor title and a list
         * of item rows. Nothing here ties the identifier to which of the other fields are filled,
         * so any of adInfo, floorTitle or data may be null in any combination.
         */
        public static class SettingDataListBean {
            private String identifier;
            private AdInfoBean adInfo;
            private FloorTitleBean floorTitle;
            /**
             * Starts null, not empty; the rows it holds are DataBean instances, which extend
             * BaseRowsBean.
             */
            private List<DataBean> data;

            public String getIdentifier() {
                return identifier;
            }

            public void setIdentifier(String identifier) {
                this.identifier = identifier;
            }

            public AdInfoBean getAdInfo() {
                return adInfo;
            }

            public void setAdInfo(AdInfoBean adInfo) {
                this.adInfo = adInfo;
            }

            public FloorTitleBean getFloorTitle() {
                return floorTitle;
            }

            public void setFloorTitle(FloorTitleBean floorTitle) {
                this.floorTitle = floorTitle;
            }

            /**
             * Returns the live list of rows; edits through it change this entry.
             */
            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * Ad block with five fields: the same set as FloorTitleBean and BannerDataBean minus
             * idx. It links through LinkAddressBean, the only link type whose extra field is
             * spelled TopClassName.
             */
            public static class AdInfoBean {
                private String imgUrl;
                private String txt;
                private String keywords;
                /**
                 * Typed as LinkAddressBean, the variant that, like LinkAddressBeanXXX, also
                 * carries a top class name.
                 */
                private LinkAddressBean linkAddress;
                private String jumpPage;

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public String getTxt() {
                    return txt;
                }

                public void setTxt(String txt) {
                    this.txt = txt;
                }

                public String getKeywords() {
                    return keywords;
                }

                public void setKeywords(String keywords) {
                    this.keywords = keywords;
                }

                public LinkAddressBean getLinkAddress() {
                    return linkAddress;
                }

                public void setLinkAddress(LinkAddressBean linkAddress) {
                    this.linkAddress = linkAddress;
                }

                public String getJumpPage() {
                    return jumpPage;
                }

                public void setJumpPage(String jumpPage) {
                    this.jumpPage = jumpPage;
                }

                /**
                 * Link target for ad blocks. Its fields match LinkAddressBeanXXX, but the last
                 * field's name begins with a capital T, so anything that looks fields up by exact
                 * name sees TopClassName here and topClassName there.
                 */
                public static class LinkAddressBean {
                    private String commodityId;
                    private String outlink;
                    private String keywords;
                    private String name;
                    private int id;
                    /**
                     * Starts with an upper-case letter, unlike every other field in these classes,
                     * while its accessors still use the usual getTopClassName and setTopClassName
                     * names.
                     */
                    private String TopClassName;

                    public String getCommodityId() {
                        return commodityId;
                    }

                    public void setCommodityId(String commodityId) {
                        this.commodityId = commodityId;
                    }

                    public String getOutlink() {
                        return outlink;
                    }

                    public void setOutlink(String outlink) {
                        this.outlink = outlink;
                    }

                    public String getKeywords() {
                        return keywords;
                    }

                    public void setKeywords(String keywords) {
                        this.keywords = keywords;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getTopClassName() {
                        return TopClassName;
                    }

                    /**
                     * The parameter has the same name as the field and shadows it, so the this.
                     * prefix is what makes the assignment reach the field; without it the
                     * parameter would only be assigned to itself and the field would stay null.
                     */
                    public void setTopClassName(String TopClassName) {
                        this.TopClassName = TopClassName;
                    }
                }
            }


            /**
             * Floor title block, with the same five fields as AdInfoBean but linking through
             * LinkAddressBeanX, which has no top class name field.
             */
            public static class FloorTitleBean {
                private String imgUrl;
                private String txt;
                private String keywords;
                /**
                 * Typed as LinkAddressBeanX; a floor title link therefore cannot hold a top class
                 * name.
                 */
                private LinkAddressBeanX linkAddress;
                private String jumpPage;

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public String getTxt() {
                    return txt;
                }

                public void setTxt(String txt) {
                    this.txt = txt;
                }

                public String getKeywords() {
                    return keywords;
                }

                public void setKeywords(String keywords) {
                    this.keywords = keywords;
                }

                public LinkAddressBeanX getLinkAddress() {
                    return linkAddress;
                }

                public void setLinkAddress(LinkAddressBeanX linkAddress) {
                    this.linkAddress = linkAddress;
                }

                public String getJumpPage() {
                    return jumpPage;
                }

                public void setJumpPage(String jumpPage) {
                    this.jumpPage = jumpPage;
                }

                /**
                 * Floor title link target with five fields; apart from the class name it is the
                 * same shape as LinkAddressBeanXX.
                 */
                public static class LinkAddressBeanX {
                    private String commodityId;
                    private String outlink;
                    private String keywords;
                    private String name;
                    /**
                     * Primitive int, so a link built without an id reads 0.
                     */
                    private int id;

                    public String getCommodityId() {
                        return commodityId;
                    }

                    public void setCommodityId(String commodityId) {
                        this.commodityId = commodityId;
                    }

                    public String getOutlink() {
                        return outlink;
                    }

                    public void setOutlink(String outlink) {
                        this.outlink = outlink;
                    }

                    public String getKeywords() {
                        return keywords;
                    }

                    public void setKeywords(String keywords) {
                        this.keywords = keywords;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                }
            }

            /**
             * One item row inside a setting entry; it extends BaseRowsBean. All 22 fields are
             * Strings, including the is-prefixed fields and the price and quantity fields, so no
             * parsing or range check happens here. A spPrice of "12.50", for example, stays text
             * until some caller converts it.
             */
            public static class DataBean extends BaseRowsBean{
                private String commodityId;
                private String drugName;
                private String drugImg;
                private String approveNumber;
                /**
                 * Like the other is-prefixed fields, this is a String rather than a boolean, so
                 * what counts as set or unset depends entirely on the text that is stored in it.
                 */
                private String isWithCount;
                private String isWithQuto;
                private String withRule;
                private String isGift;
                /**
                 * No code in this class checks the rule or id fields against the is-prefixed ones;
                 * a flag may be filled while its related fields are null, and the other way round.
                 */
                private String giftRule;
                private String giftAId;
                private String isSpPrice;
                private String isKill;
                /**
                 * Both prices are kept as Strings, while KillBean.DataBean keeps killPrice as a
                 * BigDecimal, so moving a value between the two types needs an explicit
                 * conversion.
                 */
                private String spPrice;
                private String killPrice;
                private String killAId;
                /**
                 * A String here, but an Integer in KillBean.DataBean; the same name does not mean
                 * the same type.
                 */
                private String customerLimitedQuantity;
                private String specifications;
                private String drugCommonName;
                private String manufacturer;
                /**
                 * A single String rather than two numbers, so any split into minimum and maximum
                 * has to be done by the reader.
                 */
                private String minMaxPrice;
                /**
                 * Stored separately from commodityId; nothing in this class links the two or
                 * requires that both be filled.
                 */
                private String commodityCode;
                private String supplierName;


                public String getIsWithCount() {
                    return isWithCount;
                }

                public void setIsWithCount(String isWithCount) {
                    this.isWithCount = isWithCount;
                }

                public String getIsWithQuto() {
                    return isWithQuto;
                }

                public void setIsWithQuto(String isWithQuto) {
                    this.isWithQuto = isWithQuto;
                }

                public String getWithRule() {
                    return withRule;
                }

                public void setWithRule(String withRule) {
                    this.withRule = withRule;
                }

                public String getIsGift() {
                    return isGift;
                }

                public void setIsGift(String isGift) {
                    this.isGift = isGift;
                }

                public String getGiftRule() {
                    return giftRule;
                }

                public void setGiftRule(String giftRule) {
                    this.giftRule = giftRule;
                }

                public String getGiftAId() {
                    return giftAId;
                }

                public void setGiftAId(String giftAId) {
                    this.giftAId = giftAId;
                }

                public String getIsSpPrice() {
                    return isSpPrice;
                }

                public void setIsSpPrice(String isSpPrice) {
                    this.isSpPrice = isSpPrice;
                }

                public String getIsKill() {
                    return isKill;
                }

                public void setIsKill(String isKill) {
                    this.isKill = isKill;
                }

                public String getSpPrice() {
                    return spPrice;
                }

                public void setSpPrice(String spPrice) {
                    this.spPrice = spPrice;
                }

                public String getKillPrice() {
                    return killPrice;
                }

                public void setKillPrice(String killPrice) {
                    this.killPrice = killPrice;
                }

                public String getKillAId() {
                    return killAId;
                }

                public void setKillAId(String killAId) {
                    this.killAId = killAId;
                }

                /**
                 * Returns the limit text as stored, or null; no numeric meaning is checked here.
                 */
                public String getCustomerLimitedQuantity() {
                    return customerLimitedQuantity;
                }

                public void setCustomerLimitedQuantity(String customerLimitedQuantity) {
                    this.customerLimitedQuantity = customerLimitedQuantity;
                }

                public String getSupplierName() {
                    return supplierName;
                }

                public void setSupplierName(String supplierName) {
                    this.supplierName = supplierName;
                }

                public String getMinMaxPrice() {
                    return minMaxPrice;
                }

                public void setMinMaxPrice(String minMaxPrice) {
                    this.minMaxPrice = minMaxPrice;
                }

                public String getCommodityCode() {
                    return commodityCode;
                }

                public void setCommodityCode(String commodityCode) {
                    this.commodityCode = commodityCode;
                }

                public String getDrugName() {
                    return drugName;
                }

                public void setDrugName(String drugName) {
                    this.drugName = drugName;
                }

                public String getCommodityId() {
                    return commodityId;
                }

                public void setCommodityId(String commodityId) {
                    this.commodityId = commodityId;
                }

                public String getDrugImg() {
                    return drugImg;
                }

                public void setDrugImg(String drugImg) {
                    this.drugImg = drugImg;
                }

                public String getApproveNumber() {
                    return approveNumber;
                }

                public void setApproveNumber(String approveNumber) {
                    this.approveNumber = approveNumber;
                }

                public String getSpecifications() {
                    return specifications;
                }

                public void setSpecifications(String specifications) {
                    this.specifications = specifications;
                }

                public String getDrugCommonName() {
                    return drugCommonName;
                }

                public void setDrugCommonName(String drugCommonName) {
                    this.drugCommonName = drugCommonName;
                }

                public String getManufacturer() {
                    return manufacturer;
                }

                public void setManufacturer(String manufacturer) {
                    this.manufacturer = manufacturer;
                }

            }
        }
    }
}
