/*
 * Decides which of a user's coupon cards can be applied to a venue booking or a single-product
 * order, and how much a chosen card deducts. The class is one shared instance whose lists carry
 * state between calls. setOrder must run first: it stores the order and the caller's card list,
 * and it moves out cards that are outside their validity window or flagged unavailable.
 * getUsableCards then sorts the remaining cards, either by explicit user-coupon IDs or by each
 * card's range, amount condition, venues and work times. The selectCard methods and
 * calculateDiscount work on the list that getUsableCards built.
 */
package com.melberex.helper;

import com.classic.okhttp.beans.HVCardBean;
import com.classic.okhttp.beans.HVCardProductsBean;
import com.classic.okhttp.beans.HVCardVenuesBean;
import com.classic.okhttp.beans.HVCardWorkTimeBean;
import com.classic.okhttp.beans.HVMyOrderInfoBean;
import com.classic.okhttp.beans.HVProductOrderFieldBean;
import com.classic.okhttp.beans.HVVenueOrderFieldBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import util.DateFormatter;
import util.MoneyUtils;
import util.StringUtils;

/**
 * 卡券筛选逻辑
 */
public class CouponSelector {

    private static final int TYPE_FIXED = 1;//固定金额
    private static final int ORDER_TYPE_VENUE = 1;//场地订单
    private static final int ORDER_TYPE_PRODUCT = 2;//单品订单
    /**
     * Range codes set the onTime flag passed to applyCard. RANGE_ALL is always true,
     * RANGE_VENUE_ONLY is true only for venue orders, RANGE_PRODUCT_ONLY is true only for product
     * orders, and RANGE_NONE is always false. With a false flag a card passes only through its
     * venue, time or product limits.
     */
    private static final int RANGE_ALL = 1;
    private static final int TYPE_PERCENT = 2;
    private static final int RANGE_VENUE_ONLY = 2;
    private static final int RANGE_PRODUCT_ONLY = 3;
    private static final int RANGE_NONE = 4;

    /**
     * Single shared instance. The private constructor also assigns it, so every caller sees the
     * same order and lists until setOrder replaces them.
     */
    private static CouponSelector instance = null;
    private HVMyOrderInfoBean order;

    private ArrayList<HVCardBean> availableCards;// 可用卡券集合,随着每次筛选逐渐减少,对应筛选false 剩余

    private int pendingSelection;
    private ArrayList<HVCardBean> appliedCards = new ArrayList<>();//对应筛选 true
    private ArrayList<HVCardBean> unusableCards = new ArrayList<>();//被排除的卡券
    private ArrayList<HVCardBean> usableCards = new ArrayList<>();//对应筛选 true+false
    private String venueId;//场地Id
    private String productTypeId;//运动类别Id
    private ArrayList<Integer> selectedUserCouponIds;//指定筛选的CouponUserId集合,不为null时按该集合筛选
    /**
     * Reset before each card in applyCouponsByRange and set by whichever apply method moves the
     * card out of availableCards, so the loop knows to step its index back.
     */
    private boolean cardApplied;//标记筛选单项卡券是否被接受
    private String orderVenueId;

    private CouponSelector() {
        instance = this;
    }

    public static CouponSelector getInstance() {
        if (instance == null) {
            instance = new CouponSelector();
        }
        return instance;
    }

    /**
     * Stores the order and keeps a reference to the caller's card list, so the removals made here
     * and in getUsableCards change that list too. The three result lists are emptied because the
     * instance is reused across orders.
     */
    public void setOrder(HVMyOrderInfoBean order, ArrayList<HVCardBean> availablecards, ArrayList<Integer> selectedIds) {
        this.order = order;
        this.availableCards = availablecards;
        this.selectedUserCouponIds = selectedIds;
        if (!StringUtils.isEmpty(order)) {
            orderVenueId = order.getVenueId();
        }

        if (!StringUtils.isEmpty(appliedCards))
            appliedCards.clear();
        if (!StringUtils.isEmpty(unusableCards))
            unusableCards.clear();
        if (!StringUtils.isEmpty(usableCards))
            usableCards.clear();

        // For an order with no product part, productTypeId keeps the value from the previous
        // order.
        if (order.getOrderProduct() != null){
            productTypeId = order.getOrderProduct().getProductTypeId();
        }
        venueId = order.getVenueId();

        //第一次筛选 过滤明显不符合日期的卡券
        filterExpiredCards();
    }

    /**
     * Moves every card whose validity window does not contain the current time, or whose available
     * flag is false, from availableCards to unusableCards.
     */
    private void filterExpiredCards() {
        for (int i = 0; i < availableCards.size(); i++) {
            HVCardBean item = availableCards.get(i);
            boolean expired = isExpired(item);
            boolean available = item.getAvailable();
            if (expired || !available) {
                availableCards.remove(i);
                // Stepping back after the removal keeps the item that shifted into index i from
                // being skipped.
                i--;
                unusableCards.add(item);
            }
        }
    }

    private boolean isExpired(HVCardBean card) {
        int cardStartTime = card.getStartTime();
        int cardEndTime = card.getEndTime();
        return isOutsideWorkTime(cardEndTime, cardStartTime);
    }

    /**
     * Times are Unix seconds. With start 1000 and end 2000, now 2500 or now 900 gives true, and
     * now 1500 gives false.
     */
    private boolean isOutsideWorkTime(int cardEndTime, int cardStartTime) {
        long now = System.currentTimeMillis() / 1000l;
        return now > cardEndTime || cardStartTime > now;
    }

    /**
     * 筛选入口:优先按指定的CouponUserId集合筛选,否则按卡券适用范围筛选,返回合并后的可选集合
     */
    public ArrayList<HVCardBean> getUsableCards() {
        //指定筛选优先于系统筛选
        if (selectedUserCouponIds != null) {
            applySelectedCoupons();
        }else{
            //遍历集合,依次筛选每一项卡券
            applyCouponsByRange();
        }
        // In both paths the accepted cards come first in the result, followed by cards still left
        // in availableCards. Those remaining cards are not marked usable here.
        mergeUsableCards();
        return usableCards;
    }

    /**
     * Moves each card whose couponUserId equals one of the given IDs straight to usableCards and
     * marks it usable, taking the IDs in the given order; null IDs match nothing. appliedCards
     * stays empty on this path.
     */
    private void applySelectedCoupons() {
        for (Integer selcteId : selectedUserCouponIds) {
            Iterator<HVCardBean> it = availableCards.iterator();
            while (it.hasNext()) {
                HVCardBean card = it.next();
                if (selcteId != null && card.getCouponUserId().equals(selcteId)) {
                    card.setIsUseAble(true);
                    usableCards.add(card);
                    it.remove();
                }
            }
        }
    }

    private void applyCouponsByRange() {
        // True for a venue order (type 1). Venue orders are checked against field prices, product
        // orders against price times quantity.
        boolean isFullPrice = isFixedType(order.getOrderType().code);
        for (int i = 0; i < availableCards.size(); i++) {
            HVCardBean item = availableCards.get(i);
            // A card limited to other categories is not examined further. It stays in
            // availableCards and still ends up in the returned list, unmarked.
            if(!matchesCategory(item))
                continue;

            int range = item.getRange().code;
            cardApplied = false;// 筛选前初始化 标记
            switch (range) {
                case RANGE_ALL:
                    applyCard(isFullPrice, item, true);
                    break;
                case RANGE_VENUE_ONLY:
                    applyCard(isFullPrice, item, isFullPrice);
                    break;
                case RANGE_PRODUCT_ONLY:
                    applyCard(isFullPrice, item, !isFullPrice);
                    break;
                case RANGE_NONE:
                    applyCard(isFullPrice, item, false);
                    break;
            }
            // An accepted card has been removed from availableCards, which shifts later cards down
            // one place, so the index steps back to visit the card now at i.
            if (cardApplied)
                i--;// 当前项已被移除,回退下标
        }
    }

    private boolean matchesCategory(HVCardBean item) {
        // An empty category list means any venue; otherwise the order's venue ID must be in the
        // list.
        return StringUtils.isEmpty(item.categoryIdList) ? true : item.categoryIdList.contains(orderVenueId);
    }

    private void mergeUsableCards() {
        // 合并筛选结果到usableCards
        usableCards.addAll(appliedCards);
        usableCards.addAll(availableCards);
    }

    //逐张应用可用的卡券,筛选出适用/不适用的优惠券
    private void applyCard(boolean isFullPrice, HVCardBean card, boolean onTime) {
        // Venue orders go through the money check and product orders through the product
        // condition. The card's coupon type matters only on the venue path.
        boolean fixed = isFixedAmountType(card.getCouponType().code);//固定金额
        if (isFullPrice) {
            applyCardByMoney(fixed, card, onTime);
        } else {
            applyCardByCondition(card, onTime);
        }
    }

    /**
     * 按单品订单金额与卡券使用条件筛选
     */
    private void applyCardByCondition(HVCardBean card, boolean onTime) {
        double condition = card.getCondition();//获取条件值
        // Example: price 25 times number 2 gives 50, so a card with condition 40 passes. Without
        // onTime it is still accepted only if one of its coupon products has an ID equal to the
        // order's product type ID.
        if (getOrderTotal(false) >= condition) {// 满足使用条件
            if (onTime) {//部分满足使用条件
                card.setIsUseAble(true);
                appliedCards.add(card);
                availableCards.remove(card);
                cardApplied = true;
            }else {
                ArrayList<HVCardProductsBean> cardProducts = card.getCouponProducts();
                for (HVCardProductsBean product : cardProducts) {
                    if (productTypeId.equals(product.getProductId())) {//在满足使用条件下部分满足商品限制
                        card.setIsUseAble(true);
                        appliedCards.add(card);
                        availableCards.remove(card);
                        cardApplied = true;
                        break;
                    }
                }
            }
        }
    }

    private boolean isFixedAmountType(int type) {
        return type == TYPE_FIXED ? true : false;
    }

    /**
     * Fixed-amount cards compare the sum of all field prices with the condition and, without
     * onTime, fall back to the venue and work-time check. Other card types compare each field's
     * own price with the condition and are accepted when at least one field qualifies.
     */
    private void applyCardByMoney(boolean isFixedAmount, HVCardBean card, boolean onTime) {
        double condition = card.getCondition();//获取限定的条件值
        if (isFixedAmount) {
            if (getOrderTotal(true) >= condition) {// 满足使用条件
                if(onTime){//部分满足使用条件
                    card.setIsUseAble(true);
                    appliedCards.add(card);
                    availableCards.remove(card);
                    cardApplied = true;
                }else {
                    //不完全满足使用条件,检查判断符合条件的那部分订单
                    applyVenueCard(isFixedAmount, card);
                }
            }
        } else {
            // With onTime true, any field priced at or above the condition qualifies. With false,
            // the field must also fall inside a work time of a matching coupon venue.
            List<HVVenueOrderFieldBean> filteredFields = filterOrderFields(order.getOrderField(), condition, card, onTime);//计算是否满足条件的订单,寻找可用的部分集合
            if(!StringUtils.isEmpty(filteredFields)) {
                card.setIsUseAble(true);
                appliedCards.add(card);
                availableCards.remove(card);
                cardApplied = true;
            }
        }
    }

    /**
     * 检测单张卡券适用于整个订单,将精细化筛选条件,适配到订单项时可用
     */
    private void applyVenueCard(boolean isFixedAmount, HVCardBean card) {
        // Accepts the card when at least one order field fits entirely inside a work time of a
        // coupon venue. That venue must either match the order's venue or have an empty venue ID,
        // which stands for any venue.
        ArrayList<HVCardVenuesBean> couponVenues = card.getCouponVenues();//获取指定点卡券,订单项场地符合集合中任意一个venue 且该项时间跨度符合其中任意一个工作时间项，则可用,反之不可用
        ArrayList<HVVenueOrderFieldBean> orderFields = order.getOrderField();//可分项场景

        boolean success = false;
        for (HVCardVenuesBean cardVenue : couponVenues) {
            String cardVenueId = cardVenue.getVenueId();
            boolean nullVenueId = StringUtils.isEmpty(cardVenueId);
            if (!nullVenueId && venueId.equals(cardVenueId)) {
                ArrayList<HVCardWorkTimeBean> workTimes = cardVenue.getWorkTimes();
                for (HVVenueOrderFieldBean field : orderFields) {
                    int fieldStart = field.getStartTime();
                    int fieldEnd = field.getEndTime();
                    for (HVCardWorkTimeBean workTime : workTimes) {
                        if (isWithinTimeSlot(fieldStart, fieldEnd,
                                workTime.getStartTimeHour(), workTime.getStartTimeMinute(),
                                workTime.getEndTimeHour(), workTime.getEndTimeMinute())) {
                            //在卡券工作时段内
                            card.setIsUseAble(true);
                            success = true;
                        }
                    }
                }
            } else if (nullVenueId) {// 适用所有场地
                ArrayList<HVCardWorkTimeBean> workTimes = cardVenue.getWorkTimes();
                for (HVVenueOrderFieldBean field : orderFields) {
                    int fieldStart = field.getStartTime();
                    int fieldend = field.getEndTime();
                    for (HVCardWorkTimeBean workTime : workTimes) {
                        if (isWithinTimeSlot(fieldStart, fieldend,
                                workTime.getStartTimeHour(), workTime.getStartTimeMinute(),
                                workTime.getEndTimeHour(), workTime.getEndTimeMinute())) {
                            card.setIsUseAble(true);
                            success = true;
                        }
                    }
                }
            }
        }
        // The card is added once after all loops, however many field and work-time pairs matched.
        if (success) {
            appliedCards.add(card);
            availableCards.remove(card);
            cardApplied = true;
        }
    }

    /**
     * 工作时间筛选
     */
    private boolean isWithinTimeSlot(int fieldStart, int fieldEnd, int start_hour, int start_min, int end_hour, int end_min) {
        // Builds the work-time start and end on the calendar day taken from fieldStart, converts
        // both to seconds and requires the whole field to lie between them.
        int year = DateFormatter.getYear(fieldStart);
        int month = DateFormatter.getMonth(fieldStart);
        int day = DateFormatter.getDay(fieldStart);
        Date startTime = new Date(year, month, day, start_hour, start_min);
        Date endTime = new Date(year, month, day, end_hour, end_min);
        long startLong = startTime.getTime() / 1000;
        long endLong = endTime.getTime() / 1000;
        // Example: with a work time of 9:00 to 12:00, a field from 10:00 to 11:00 passes. A field
        // from 11:00 to 13:00 fails because it ends after 12:00.
        if (startLong <= fieldStart && fieldEnd <= endLong)
            return true;
        return false;
    }

    /**
     * 可分项场景下，检测订单项数据是否在限制要求内
     */
    private List<HVVenueOrderFieldBean> filterOrderFields(List<HVVenueOrderFieldBean> fields, double limitFixedPrice, HVCardBean card, boolean wholeOrderLimit) {
        // Returns the qualifying fields; the caller only checks whether the list is empty.
        List<HVVenueOrderFieldBean> filtered = new ArrayList<>();
        if(wholeOrderLimit){//整个订单限制场景下,需要遍历检测
            for(HVVenueOrderFieldBean field :fields){
                double orderFiledPrice = field.getPrice();
                if(orderFiledPrice>=limitFixedPrice){
                    filtered.add(field);
                }
            }
        }else {
            ArrayList<HVCardVenuesBean> couponVenues = card.getCouponVenues();//获取指定点卡券,订单项场地符合集合中任意一个venue 且该项时间跨度符合其中任意一个工作时间项，则可用,反之不可用
            for (HVCardVenuesBean cardVenue : couponVenues) {
                String cardVenueId = cardVenue.getVenueId();
                boolean nullVenueId = StringUtils.isEmpty(cardVenueId);
                if (!nullVenueId && venueId.equals(cardVenueId)) {
                    ArrayList<HVCardWorkTimeBean> workTimes = cardVenue.getWorkTimes();
                    // A field that fits several work times is added once per match, so the list
                    // may hold repeats.
                    for (HVVenueOrderFieldBean field : fields) {
                        int fieldStart = field.getStartTime();
                        int fieldEnd = field.getEndTime();
                        double fieldPrice = field.getPrice();
                        for (HVCardWorkTimeBean workTime : workTimes) {
                            if (isWithinTimeSlot(fieldStart, fieldEnd,
                                    workTime.getStartTimeHour(), workTime.getStartTimeMinute(),
                                    workTime.getEndTimeHour(), workTime.getEndTimeMinute())) {//在卡券工作时段内
                                //如果符合金额要求,表示该field项可用,加入集合
                                if (fieldPrice >= limitFixedPrice)
                                    filtered.add(field);
                            }
                        }
                    }
                } else if (nullVenueId) {// 适用所有场地
                    ArrayList<HVCardWorkTimeBean> workTimes = cardVenue.getWorkTimes();
                    for (HVVenueOrderFieldBean field : fields) {
                        int fieldStart = field.getStartTime();
                        int fieldEnd = field.getEndTime();
                        double fieldPrice = field.getPrice();
                        for (HVCardWorkTimeBean workTime : workTimes) {
                            if (isWithinTimeSlot(fieldStart, fieldEnd,
                                    workTime.getStartTimeHour(), workTime.getStartTimeMinute(),
                                    workTime.getEndTimeHour(), workTime.getEndTimeMinute())) {//在卡券工作时段内
                                //如果符合金额要求,表示该field项可用,加入集合
                                if (fieldPrice >= limitFixedPrice)
                                    filtered.add(field);
                            }
                        }
                    }
                }
            }
        }
        return filtered;
    }

    //订单金额
    private double getOrderTotal(boolean fixAmount) {
        // Venue orders add up the prices of all fields, while product orders multiply the product
        // price by its number. Each path reads only its own part of the order.
        double total = 0;
        if (fixAmount) {//全款
            ArrayList<HVVenueOrderFieldBean> fields = order.getOrderField();
            for (HVVenueOrderFieldBean field : fields) {
                total += field.getPrice();
            }
        } else {
            HVProductOrderFieldBean field = order.getOrderProduct();//单品订单
            total = field.getPrice() * field.getNumber();
        }
        return total;
    }

    public boolean isFixedType(int type) {
        // Order type 1 is a venue order; callers pass this result on as isFullPrice.
        return type == ORDER_TYPE_VENUE ? true : false;
    }

    /**
     * 将与指定卡券CouponId相同的卡券标记为选中
     * @param card
     * @return
     */
    public ArrayList<HVCardBean> selectCardByCouponId(HVCardBean card) {
        // Marks every usable card that shares the given card's couponId, not only the given card.
        // Returns the same list object the selector holds.
        final String couponId = card.getCouponId();
        for (HVCardBean item : usableCards) {
            if (couponId.equals(item.getCouponId())) {
                item.setIsSelcted(true);
            }
        }
        return usableCards;
    }


    /**
     * 按CouponUserId标记选中;若可选集合内不存在该卡券,则从被排除的集合中查找未过期的卡券并插入集合第一位
     * @param couponUserId
     * @return
     */
    public ArrayList<HVCardBean> selectCardByUserId(Integer couponUserId) {
        boolean exist = false;
        for (HVCardBean item : usableCards) {
            if (couponUserId.equals(item.getCouponUserId())) {
                item.setIsSelcted(true);
                exist = true;
            }
        }
        if (!exist) {// 当前集合中无选中项,尝试定位至Unusable集合一位,若Unuse仍然没有,则放弃
            for (HVCardBean item : unusableCards) {
                // A matching card still inside its validity window is forced usable and put at
                // index 0, and it also stays in unusableCards. With no match in either list the
                // result is unchanged.
                if (couponUserId.equals(item.getCouponUserId()) && !isExpired(item)) {
                    item.setIsSelcted(true);//不可用中标记可用
                    item.setIsUseAble(true);
                    usableCards.add(0, item);
                }
            }
        }
        return usableCards;
    }

    /**
     * @param card  被选中的卡券
     * @param order
     * @return
     */
    public double calculateDiscount(HVCardBean card, HVMyOrderInfoBean order) {
        // The order type is read from the order given to setOrder, while the price and fields come
        // from the order argument and the deduction from the card.
        int cardType = card.getCouponType().code;
        double total = order.getActualPrice();
        boolean isFixedAmount = isFixedAmountType(cardType);//固定金额
        double deduction = card.getMoney();
        ArrayList<HVVenueOrderFieldBean> fields = order.getOrderField();
        // Fixed-amount cards, and any card on a product order, take the deduction against the
        // order's actual price. Other cards on a venue order are limited by field prices.
        return isFixedAmount ? calculateDiscountAmount(total, deduction) : isFixedType(this.order.getOrderType().code) ? calculateFieldDiscount(fields, deduction) : calculateDiscountAmount(total, deduction);
    }

    private double calculateFieldDiscount(ArrayList<HVVenueOrderFieldBean> fields, double deduction) {
        double result = 0;
        // A single field is capped like a whole order. With several fields the best single field
        // wins: prices 20 and 60 with a deduction of 50 give min 20 and min 50, so the result is
        // 50.
        if (fields.size() == 1) {
            result = calculateDiscountAmount(fields.get(0).getPrice(), deduction);
        } else {
            for (HVVenueOrderFieldBean field : fields) {
                double discount = minOf(field.getPrice(), deduction);
                if (discount > result)
                    result = discount;
            }
        }
        return result;
    }

    private double calculateDiscountAmount(double total, double deduction) {
        double discount;
        // A deduction at least as large as the total is cut to the total minus 0.01, leaving 0.01
        // to pay. A total of 30 with a deduction of 50 gives 29.99; a total of 80 gives 50.
        if (total <= deduction) {
            discount = MoneyUtils.subtract(total, 0.01);
        } else {
            discount = deduction;
        }
        return discount;
    }

    private double minOf(double price, double deduction) {
        return price <= deduction ? price : deduction;
    }
}
