/*
 * Shows a grid of bookable venue time slots, one column per field and one 30dp row per hour, and
 * lets the user pick up to maxSeatCount of them to submit as an order. Loading starts in
 * initListener with the week-times request, and loadVenueItems fetches the slots for a tab
 * position. refreshViews then rebuilds the labels and the grid from venueItemInfo. selectedItems,
 * totalPrice and seatViews hold the selection and change together on clicks, on the cancel_seat
 * event and in markSeatsSold. seatGroups maps each column index to that field's slots and backs
 * both rendering and click lookups.
 */
package com.melberex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.okhttp.RequestBeans.HVAddVenueOrderListRequestBean;
import com.classic.okhttp.RequestBeans.HVAddVenueOrderRequestBean;
import com.classic.okhttp.api.OrderApi;
import com.classic.okhttp.api.VenueApi;
import com.classic.okhttp.beans.HVVenueFieldBean;
import com.classic.okhttp.beans.HVVenueItemBean;
import com.classic.okhttp.beans.HVVenueItemInfoBean;
import com.classic.okhttp.beans.HVVenueWeekTimesBean;
import com.classic.okhttp.model.ApiEnums.SourceType;
import com.classic.okhttp.sorting.VenueItemTimeComparator;
import com.classic.okhttp.http.util.AppLogger;
import com.melberex.adapter.SelectedSeatAdapter;
import com.melberex.adapter.SeatTabAdapter;
import com.melberex.base.BaseActivity;
import com.melberex.helper.DialogHelper;
import com.melberex.helper.SessionManager;
import com.melberex.helper.NavigationBarHolder.Style;
import com.melberex.helper.VenueTimeCalculator;
import com.melberex.view.bottomview.ShareDialog;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import share.ImageUrlUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import util.ActivityUtil;
import util.DateFormatter;
import util.DensityUtil;
import util.PriceFormatter;
import util.StringUtils;

import weight.ContactDialog;
import weight.EventMessage;
import weight.HorizontalListView;
import weight.MyHroScrollView;

public class SeatChoseActivity
  extends BaseActivity
  implements View.OnClickListener, MyHroScrollView.ScrollListener
{
  private static final int SEAT_WIDTH_DP = 50;
  private static final int SEAT_HEIGHT_DP = 30;
  private static final int TEXT_SIZE_SMALL = 10;
  private static final int TEXT_SIZE_LARGE = 11;
  /**
   * Action codes for updateSeat: ACTION_ADD appends a slot and adds its price, and ACTION_REMOVE
   * drops it and subtracts the price.
   */
  private static final int ACTION_ADD = 1;
  private static final int ACTION_REMOVE = 2;
  @BindView(com.melberex.R.id.hv_1)
  HorizontalScrollView mHv1;
  @BindView(com.melberex.R.id.hv_seat_tab)
  HorizontalListView mHvSeatTab;
  @BindView(com.melberex.R.id.sv_seat_all)
  ScrollView mSvVertical;
  @BindView(com.melberex.R.id.mv_seat)
  MyHroScrollView mMvSeat;
  @BindView(com.melberex.R.id.ll_time)
  LinearLayout mLlTime;
  @BindView(com.melberex.R.id.ll_gym_number)
  LinearLayout mLlGymNumber;
  @BindView(com.melberex.R.id.ll_seat_item)
  LinearLayout mLlSeatItem;
  @BindView(com.melberex.R.id.rv_seat_selected)
  RecyclerView mRvSeatSelected;
  @BindView(com.melberex.R.id.ll_seat_order_layout)
  LinearLayout mLlSeatOrderLayout;
  @BindView(com.melberex.R.id.tv_seat_price)
  TextView mTvSeatPrice;
  private ArrayList<HVVenueItemBean> venueItems;
  private ArrayList<HVVenueFieldBean> venueFields;
  /**
   * Maps each column index to that field's slots and is rebuilt by buildSeatGroups. Keys run from
   * 0 to the field count minus one, which renderSeats and the loops over it rely on.
   */
  private HashMap<Integer, List<HVVenueItemBean>> seatGroups;
  /**
   * Slots the user has chosen, in the order chosen. SeatClickListener refuses additions once this
   * holds maxSeatCount entries.
   */
  private List<HVVenueItemBean> selectedItems = new ArrayList();
  private SelectedSeatAdapter selectedAdapter;
  /**
   * Running sum of the selected prices, kept by addPrice and sent unchanged as the order total.
   */
  private double totalPrice;
  private List<String> dateWeekList = new ArrayList();
  int selectPos;
  HVVenueItemInfoBean venueItemInfo;
  private VenueTimeCalculator seatHelper;
  /**
   * Maps the item id of each selected slot to its on-screen TextView, so cancel and sold updates
   * can restyle the cell without searching the grid.
   */
  private HashMap<String, View> seatViews = new HashMap();
  private String venueId;
  String helpHtml;
  String shareTitle;
  String shareDesc;
  String shareImage;
  private String projectId;
  int chooseTime;
  int maxSeatCount = 3;
  /**
   * Earliest and latest hour of the loaded slots, set by buildTimeLabels. renderSeats measures the
   * first slot's top margin in each column from minHour.
   */
  private int minHour;
  private int maxHour;
  SeatTabAdapter seatTabAdapter;
  List<HVVenueWeekTimesBean> weekTimes = new ArrayList();
  int lastSelectPos = -1;
  ImageView helpIcon;
  private ImageView shareIcon;
  private ShareDialog shareDialog;
  private List<String> weekLabels = new ArrayList();
  
  @Override
  protected void initExtras()
  {
    this.titleStyle = Style.White;
  }
  
  @Override
  protected int getLayoutId()
  {
    return com.melberex.R.layout.activity_seat_chose;
  }
  
  @Override
  protected void initView()
  {
    // Shown before any request starts. loadVenueInfo and loadVenueItems call show on the same
    // loadingDialog again for each request.
    showLoadingDialog("加载中", true);
    Bundle bundle = getIntent().getExtras();
    if (bundle != null)
    {
      this.venueId = bundle.getString("venueId", "");
      this.projectId = bundle.getString("intent_project_id", "");
      this.selectPos = bundle.getInt("intent_select_pos", 0);
      this.chooseTime = bundle.getInt("intent_chose_time", 0);
      // With extras, lastSelectPos starts equal to the requested tab. Without them it stays -1 and
      // selectPos stays 0.
      this.lastSelectPos = this.selectPos;
    }
    bindBackButton();
    initIcons();
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    this.mRvSeatSelected.setLayoutManager(linearLayoutManager);
    this.selectedAdapter = new SelectedSeatAdapter(this.context);
    this.mRvSeatSelected.setAdapter(this.selectedAdapter);
    this.mMvSeat.setScrollViewListener(this);
    this.seatHelper = VenueTimeCalculator.getInstance();
    initTabs();
    // Caps the vertical seat area at a third of the screen height, e.g. a 1920 px screen gives 640
    // px.
    ViewGroup.LayoutParams layoutParams = this.mSvVertical.getLayoutParams();
    layoutParams.height = (ActivityUtil.getScreenHeight((Context) this) / 3);
    this.mSvVertical.setLayoutParams(layoutParams);
  }
  
  private void initIcons()
  {
    this.helpIcon = this.titleBar.setRightImage(com.melberex.R.mipmap.icon_shuoming);
    this.shareIcon = this.titleBar.setRightSecondImage(com.melberex.R.mipmap.icon_fenxiang);
    // The help icon starts hidden, but its click still opens helpHtml once it is made visible.
    this.helpIcon.setVisibility(View.GONE);
  }
  
  @Override
  protected void initData()
  {
    this.mHv1.setOnTouchListener(new SeatChoseTouchBlocker(this));
    // Registers for cacelSeat events. onDestroy unregisters, so the bus stops delivering to this
    // activity once it is gone.
    EventBus.getDefault().register(this);
    this.mHvSeatTab.setOnItemClickListener(new SeatChoseTimeItemClickListener(this));
    this.helpIcon.setOnClickListener(this);
    this.shareIcon.setOnClickListener(this);
  }
  
  @Override
  protected void initListener()
  {
    loadVenueInfo();
  }
  
  void loadVenueItems(int position)
  {
    this.loadingDialog.show();
    // Passes position to the slot-list request, and SeatChoseVenueInfoCallback receives the reply.
    VenueApi.getVenueItemList(this, this.venueId, this.projectId, position, false, new SeatChoseVenueInfoCallback(this));
  }
  
  final void refreshViews()
  {
    // Order matters. buildTimeLabels sets minHour, buildFieldNames sets venueFields and
    // syncSelectedSeats restores the selection flags, and buildSeatGroups needs all three to lay
    // out and style the grid.
    buildTimeLabels();
    buildFieldNames();
    syncSelectedSeats();
    buildSeatGroups();
  }
  
  /**
   * Empties the three containers that refreshViews fills. Since refreshViews only appends views,
   * skipping this before a rebuild would add a second set of labels and columns.
   */
  final void clearViews()
  {
    this.mLlTime.removeAllViews();
    this.mLlGymNumber.removeAllViews();
    this.mLlSeatItem.removeAllViews();
  }
  
  private void syncSelectedSeats()
  {
    // Copies the selection flag from slots already chosen onto freshly loaded beans with the same
    // item id, so a reload keeps them styled as selected. Nothing happens when either list is
    // empty.
    if ((!StringUtils.isEmpty(this.selectedItems)) && (!StringUtils.isEmpty(this.venueItemInfo.getVenueItemList()))) {
      for (HVVenueItemBean selectedBean : this.selectedItems)
      {
        String selectedId = selectedBean.getVenueItemId();
        for (HVVenueItemBean serverBean : this.venueItemInfo.getVenueItemList()) {
          if (selectedId.equals(serverBean.getVenueItemId()))
          {
            serverBean.setIsSelected(selectedBean.getIsSelected());
            break;
          }
        }
      }
    }
  }
  
  private void buildSeatGroups()
  {
    // Each column collects the slots whose field id equals that field's id, then sorts them with
    // VenueItemTimeComparator. Slots whose field id is not in venueFields are left out of the
    // grid.
    this.venueItems = this.venueItemInfo.getVenueItemList();
    this.seatGroups = new HashMap<>();
    for (int i = 0; i < this.venueFields.size(); i++)
    {
      String fieldId = ((HVVenueFieldBean)this.venueFields.get(i)).getVenueFieldId();
      List<HVVenueItemBean> colBeans = new ArrayList();
      for (int j = 0; j < this.venueItems.size(); j++)
      {
        HVVenueItemBean itemBean = (HVVenueItemBean)this.venueItems.get(j);
        if (fieldId.equals(itemBean.getVenueFieldId())) {
          colBeans.add(itemBean);
        }
      }
      Collections.sort(colBeans, new VenueItemTimeComparator());
      this.seatGroups.put(i, colBeans);
    }
    renderSeats(this.seatGroups);
  }
  
  private void renderSeats(HashMap<Integer, List<HVVenueItemBean>> groups)
  {
    // Each group becomes a 50dp-wide vertical column. A slot's height is its length in hours times
    // 30dp, e.g. 1.5 hours gives 45dp.
    for (int i = 0; i < groups.size(); i++)
    {
      LinearLayout colLayout = new LinearLayout(this.context);
      colLayout.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dip2px(this.context, 50.0F), ViewGroup.LayoutParams.WRAP_CONTENT));
      colLayout.setOrientation(LinearLayout.VERTICAL);
      List<HVVenueItemBean> sourceBeans = groups.get(i);
      for (int j = 0; j < sourceBeans.size(); j++)
      {
        HVVenueItemBean ItemBean = (HVVenueItemBean)sourceBeans.get(j);
        TextView seatView = new TextView(this.context);
        float nHour = getSeatDuration(ItemBean);
        seatView.setClickable(true);
        seatView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0F);
        LinearLayout.LayoutParams seatParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(this.context, 50.0F), DensityUtil.dip2px(this.context, nHour * 30.0F));
        seatView.setGravity(Gravity.CENTER);
        applySeatStyle(ItemBean, seatView);
        // Only slots whose state is not 2 get a price label and a click listener. State-2 cells
        // keep just the sold background set by applySeatStyle.
        if (2 != ItemBean.getItemState())
        {
          seatView.setTag(ItemBean);
          // tag holds the column index, the row index and the seat map
          List seatIndexList = new ArrayList();
          seatView.setText(PriceFormatter.format(this.context, ItemBean.getPrice(), com.melberex.R.dimen.price_text_size_10, com.melberex.R.dimen.price_text_size_8, true));
          seatIndexList.add(i);
          seatIndexList.add(j);
          seatIndexList.add(groups);
          // SeatClickListener reads the column from index 0 and the row from index 1 of this list.
          seatView.setTag(seatIndexList);
          seatView.setOnClickListener(new SeatClickListener());
        }
        // top margin: offset from the first hour for the first item, else the gap to the previous item
        if (j == 0)
        {
          // Example: with minHour 8, a first slot starting at 9:30 gets a top margin of 30 × 1.5 =
          // 45dp, which lines it up halfway into the 9:00 row of the time labels.
          int startHour = DateFormatter.getHour(ItemBean.getItemStartTime());
          float startMin = DateFormatter.getMinute(ItemBean.getItemStartTime()) / 60.0F;
          nHour = startHour - this.minHour + startMin;
          seatParams.setMargins(0, DensityUtil.dip2px(this.context, 30.0F * nHour), 0, 0);
          seatView.setLayoutParams(seatParams);
        }
        else
        {
          // Later slots are spaced by the gap after the previous slot in the sorted column, e.g.
          // one ending at 10:00 and the next starting at 11:00 gives 30dp.
          nHour = getSeatGap(ItemBean, (HVVenueItemBean)sourceBeans.get(j - 1));
          seatParams.setMargins(0, DensityUtil.dip2px(this.context, 30.0F * nHour), 0, 0);
          seatView.setLayoutParams(seatParams);
        }
        colLayout.addView(seatView);
        // A rebuild creates new cells, so each selected slot is re-pointed at its new cell in
        // seatViews.
        for (HVVenueItemBean selItem : this.selectedItems)
        {
          String selectedId = selItem.getVenueItemId();
          if (selectedId.equals(ItemBean.getVenueItemId()))
          {
            this.seatViews.remove(selectedId);
            this.seatViews.put(selectedId, seatView);
          }
        }
      }
      this.mLlSeatItem.addView(colLayout);
    }
  }
  
  /**
   * State 2 takes precedence over any selection flag. An isSelected value other than 0 or 1, such
   * as the 4 set by markSeatsSold, leaves the view's default look.
   */
  private void applySeatStyle(HVVenueItemBean seatItem, TextView seatView)
  {
    if (seatItem.getItemState() == 2)
    {
      seatView.setBackgroundResource(com.melberex.R.drawable.sp_seat_sold);
      return;
    }
    if (seatItem.getIsSelected() == 1)
    {
      seatView.setBackgroundResource(com.melberex.R.drawable.sp_seat_selcted);
      seatView.setTextColor(getResources().getColor(com.melberex.R.color.white));
      return;
    }
    if (seatItem.getIsSelected() == 0)
    {
      seatView.setBackgroundResource(com.melberex.R.drawable.sp_seat_nom);
      seatView.setTextColor(getResources().getColor(com.melberex.R.color.c_333333));
    }
  }
  
  /**
   * Bound through SeatChoseActivity_ViewBinding to the order button. A user who is not logged in
   * is sent to CodeLoginActivity and no order is built.
   */
  @OnClick({2131558726})
  public void onClick()
  {
    if (!SessionManager.getInstance().isLoggedIn())
    {
      openActivity(CodeLoginActivity.class,false);
      return;
    }
    submitOrder();
  }
  
  private void submitOrder()
  {
    // An empty selection only shows a toast and sends nothing.
    if ((this.selectedItems == null) || ( this.selectedItems.size() == 0))
    {
      AppLogger.showToast(this.context, "请选择你要预定的场次");
      return;
    }
    // Builds one request bean per selected slot, with its start, end, price and item id. The total
    // comes from totalPrice rather than being summed here.
    ArrayList<HVAddVenueOrderRequestBean> addOrderRequestBeans = new ArrayList();
    for (HVVenueItemBean seatItem : this.selectedItems)
    {
      HVAddVenueOrderRequestBean addOrderRequestBean = new HVAddVenueOrderRequestBean();
      addOrderRequestBean.setItemEndTime(seatItem.getItemEndTime());
      addOrderRequestBean.setItemStartTime(seatItem.getItemStartTime());
      addOrderRequestBean.setPrice(seatItem.getPrice());
      addOrderRequestBean.setItemId(seatItem.getVenueItemId());
      addOrderRequestBeans.add(addOrderRequestBean);
    }
    HVAddVenueOrderListRequestBean addVenueOrderListRequestBean = new HVAddVenueOrderListRequestBean();
    addVenueOrderListRequestBean.setOrder(addOrderRequestBeans);
    addVenueOrderListRequestBean.setTotalPrice(this.totalPrice);
    this.loadingDialog.show();
    OrderApi.addOrderV2(this, SourceType.Venue, addVenueOrderListRequestBean, null, false, new SeatChoseAddOrderCallback(this));
  }
  
  void showRemindDialog(String orderId, int orderType) {
    ContactDialog confirmDialog = DialogHelper.showDialog(this, getSupportFragmentManager(), getString(com.melberex.R.string.str_order_remind), getString(com.melberex.R.string.order_must_pay), getString(com.melberex.R.string.str_pay_sub), getString(com.melberex.R.string.str_cancel));
    // Both dialog listeners receive the dialog, and the positive one also gets the order id and
    // type.
    confirmDialog.setPositiveListener(new SeatChoseOrderDialogClickListener(this, confirmDialog, orderId, orderType));
    confirmDialog.setNegativeListener(new SeatChoseDialogDismissListener(this, confirmDialog));
  }

  @Override
  public void onClick(View view)
  {
    Bundle bundle;
    switch (view.getId())
    {
    case com.melberex.R.id.iv_img_right: 
      bundle = new Bundle();
      bundle.putString("webview_str_html", this.helpHtml);
      bundle.putString("title", getString(com.melberex.R.string.buy_must_know));
      openActivityWithBundle(WebViewActivity.class, bundle, false);
      break;
    case com.melberex.R.id.iv_img_right_right:
      // The share dialog is built on first use only, so its title, link and text come from the
      // share fields as they were at that first tap.
      if (this.shareDialog == null)
      {
        this.shareDialog = new ShareDialog(this, com.melberex.R.style.BottomToTopAnim);
        this.shareDialog.setShareTitle(ImageUrlUtils.buildShareTitle(this.shareTitle, this.shareDesc));
        String shareUrl = ImageUrlUtils.buildShareUrl("venueId", this.venueId, "projectId", this.projectId);
        Log.e("shareUrl", shareUrl);
        this.shareDialog.setShareUrl(shareUrl);
        this.shareDialog.setShareText(ImageUrlUtils.buildShareText(this.shareImage));
      }
      this.shareDialog.show();
      break;
    default: 
      break;
    }
  }
  
  private void updateSeat(int action, HVVenueItemBean seatItem)
  {
    if (action == ACTION_ADD)
    {
      // Adding copies the whole list into the adapter, refreshes it and then adds the price. The
      // updateOrderVisibility call at the end shows or hides the order bar.
      this.selectedItems.add(seatItem);
      this.selectedAdapter.setItems(this.selectedItems);
      this.selectedAdapter.notifyDataSetChanged();
      addPrice(seatItem.getPrice());
    }
    else if (action == ACTION_REMOVE)
    {
      // remove(Object) drops the bean itself. The loop then drops the first remaining entry with
      // the same item id, which catches a different bean for that item when the object removal
      // found no match.
      this.selectedItems.remove(seatItem);
      for (int i = 0; i < this.selectedItems.size(); i++) {
        if (((HVVenueItemBean)this.selectedItems.get(i)).getVenueItemId().equals(seatItem.getVenueItemId()))
        {
          this.selectedItems.remove(i);
          break;
        }
      }
      this.selectedAdapter.setItems(this.selectedItems);
      this.selectedAdapter.notifyDataSetChanged();
      addPrice(-seatItem.getPrice());
    }
    updateOrderVisibility();
  }
  
  /**
   * Removes the first selected slot with this id and subtracts its price. An id not in the
   * selection subtracts 0 and leaves the list unchanged.
   */
  private void removeSeatById(String seatId)  {
    double price = 0.0D;

    for (int i = 0; i < this.selectedItems.size(); i++)
    {
      HVVenueItemBean seatItem = (HVVenueItemBean)this.selectedItems.get(i);
      if (seatItem.getVenueItemId().equals(seatId))
      {
        price = seatItem.getPrice();
        this.selectedItems.remove(i);
        break;
      }
    }
    this.selectedAdapter.setItems(this.selectedItems);
    this.selectedAdapter.notifyDataSetChanged();
    addPrice(-price);
    updateOrderVisibility();
  }
  
  private void addPrice(double amount) {
    // Example: selecting slots priced 80 and 60 gives 140, and removing the 80 one passes -80 and
    // leaves 60.
    this.totalPrice += amount;
    this.mTvSeatPrice.setText(PriceFormatter.format(this.context, this.totalPrice, com.melberex.R.dimen.price_text_size_21, com.melberex.R.dimen.price_text_size_18, true));
  }


  // 实现 MyHroScrollView.ScrollListener 接口的方法
  @Override
  public void onScrollChanged(MyHroScrollView scrollView, int l, int i, int i1, int i2) {
    // 根据横向滚动的位置 更新界面
    mHv1.scrollTo( l,mHv1.getTop());
  }

  private float getSeatDuration(HVVenueItemBean seatItem)
  {
    long startN = seatItem.getItemStartTime();
    long stopN = seatItem.getItemEndTime();
    // Start and end are in seconds. Both are converted to milliseconds and the difference is
    // divided by an hour, e.g. times 5400 s apart give 1.5.
    return (float)(stopN * 1000L - startN * 1000L) / 3600000.0F;
  }
  
  public float getSeatGap(HVVenueItemBean current, HVVenueItemBean previous)
  {
    // Converts the seconds between the previous slot's end and this one's start into hours.
    // Back-to-back slots give 0 and so no extra margin.
    return (float)(current.getItemStartTime() - previous.getItemEndTime()) / 3600.0F;
  }
  
  private void buildFieldNames()
  {
    // Sets venueFields, which buildSeatGroups needs, and adds one 50dp name cell per field so the
    // names sit above the 50dp columns.
    this.venueFields = this.venueItemInfo.getVenueFieldList();
    for (HVVenueFieldBean venueFieldBean : this.venueFields)
    {
      TextView textView = new TextView(this);
      textView.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dip2px(this, 50.0F), DensityUtil.dip2px(this, -2.0F)));
      textView.setTextColor(getResources().getColor(com.melberex.R.color.c_666666));
      textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0F);
      textView.setText(venueFieldBean.getVenueFieldName());
      this.mLlGymNumber.addView(textView);
      this.mLlGymNumber.setGravity(Gravity.CENTER);
      textView.setGravity(Gravity.CENTER);
    }
  }
  
  private void buildTimeLabels()
  {
    // getTimeRange returns the first hour at index 0 and the last at index 1. Labels cover both
    // ends, e.g. 8 to 22 gives 15 labels.
    ArrayList<Integer> range = this.seatHelper.getTimeRange(this.venueItemInfo.getVenueItemList());
    this.minHour = ((Integer)range.get(0)).intValue();
    this.maxHour = ((Integer)range.get(1)).intValue();
    for (int h = this.minHour;; h++)
    {
      if (h > this.maxHour) {
        return;
      }
      TextView tv = new TextView(this);
      tv.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dip2px(this, 50.0F), DensityUtil.dip2px(this, 30.0F)));
      // Hours past midnight get a next-day prefix, e.g. hour 25 is shown as 1:00 with the prefix.
      if (h >= 24) {
        tv.setText("次日" + (h - 24) + ":00");
      } else {
        tv.setText(h + ":00");
      }
      tv.setTextColor(this.context.getResources().getColor(com.melberex.R.color.c_666666));
      tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0F);
      // Each label sits at the top of its hour row.
      tv.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
      this.mLlTime.addView(tv);
    }
  }

  private void loadVenueInfo()
  {
    this.loadingDialog.show();
    // Requests the bookable days for this venue and project, and VenueWeekTimesCallback handles
    // the reply.
    VenueApi.getVenueWeekTimesList(this, this.venueId, this.projectId, false, new VenueWeekTimesCallback(this));
  }
  
  final void buildDateWeek() {
    Iterator iterator = this.weekTimes.iterator();
    for (;;)
    {
      if (!iterator.hasNext()) {
        return;
      }
      HVVenueWeekTimesBean weekTimesBean = (HVVenueWeekTimesBean)iterator.next();
      // venueTime is in seconds, so it is converted to milliseconds. Each entry holds the date and
      // the weekday on two lines.
      long timeStamp = weekTimesBean.getVenueTime() * 1000L;
      String day = DateFormatter.formatWeek(timeStamp);
      String date = DateFormatter.formatDate(timeStamp);
      String dateWeek = date + "\n" + day;
      com.orhanobut.logger.Logger.d("mDateAndWeek=" + dateWeek);
      this.dateWeekList.add(dateWeek);
    }
  }
  
  private void initTabs()
  {
    this.seatTabAdapter = new SeatTabAdapter(this.context);
    this.mHvSeatTab.setAdapter(this.seatTabAdapter);
  }
  
  /**
   * Hides the order bar when the selection is null or empty, and shows it otherwise.
   */
  private void updateOrderLayout()
  {
    if ((this.selectedItems == null) || (this.selectedItems.size() == 0))
    {
      this.mLlSeatOrderLayout.setVisibility(View.GONE);
      return;
    }
    this.mLlSeatOrderLayout.setVisibility(View.VISIBLE);
  }
  
  /**
   * Writes the selection flag into the grid bean at column i, row j of seatGroups. i must be an
   * existing key and j a valid index in that column.
   */
  public void setSeatSelected(int i, int j, int selected)
  {
    this.seatGroups.get(i).get(j).setIsSelected(selected);
  }
  
  @Subscribe
  public void cacelSeat(EventMessage event)
  {
    // The event data is an index into selectedItems. Matching grid slots are found by field id and
    // start time, not by item id, and reset to 0.
    if ("cancel_seat".equals(event.getKey())) {
      int index = ((Integer)event.getData()).intValue();
      HVVenueItemBean seatBean = (HVVenueItemBean)this.selectedItems.get(index);
      for (int j = 0; j < this.seatGroups.size(); j++)
      {
        for (HVVenueItemBean nemaBean : this.seatGroups.get(j))
        {
          if ((seatBean.getVenueFieldId().equals(nemaBean.getVenueFieldId())) && (seatBean.getItemStartTime() == nemaBean.getItemStartTime())) {
            nemaBean.setIsSelected(0);
          }
        }
      }
      // The cell is restyled through seatViews, so the slot needs a view mapped by a click or a
      // rebuild.
      updateSeat(ACTION_REMOVE, seatBean);
      String seatId = seatBean.getVenueItemId();
      ((View)this.seatViews.get(seatId)).setBackgroundResource(com.melberex.R.drawable.sp_seat_nom);
      ((TextView)this.seatViews.get(seatId)).setTextColor(getResources().getColor(com.melberex.R.color.c_333333));
      this.seatViews.remove(seatId);
    }else if ("flag_gym_pay_suc".equals(event.getKey())) {
      // A payment-success event closes this screen.
      finish();
    }
  }
  
  @Override
  protected void onDestroy()
  {
    // The EventBus and the share SDK are released after the base teardown.
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    UMShareAPI.get(this).release();
  }
  
  /**
   * Same rule as updateOrderLayout but without the null check. updateSeat and removeSeatById call
   * it after each change.
   */
  public void updateOrderVisibility()
  {
    if (this.selectedItems.size() == 0) {
      this.mLlSeatOrderLayout.setVisibility(View.GONE);
      return;
    }
    this.mLlSeatOrderLayout.setVisibility(View.VISIBLE);
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards results to UMShareAPI so share flows started from shareDialog receive their
    // outcome.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }
  
  /**
   * Shows a notice with only a positive button and hands itemIds to its confirm listener.
   */
  public void showSoldDialog(ArrayList<String> itemIds)
  {
    ContactDialog confirmDialog = DialogHelper.showDialog(this, getSupportFragmentManager(), getString(com.melberex.R.string.str_seat_remind), getString(com.melberex.R.string.str_seat_ordered));
    confirmDialog.hideNegative();
    confirmDialog.setPositiveListener(new ConfirmSeatClickListener(this, confirmDialog, itemIds));
  }
  
  /**
   * For each sold id, this drops the slot from the selection and the total and marks its grid bean
   * 4 so SeatClickListener ignores it. It then shows the sold background with no price and removes
   * the id from seatViews.
   */
  final void markSeatsSold(ArrayList<String> itemIds) {
    if (!StringUtils.isEmpty(itemIds)) {
      for (String id : itemIds)
      {
        removeSeatById(id);
        for (int i = 0; i < this.seatGroups.size(); i++)
        {
          for (HVVenueItemBean seatItem : this.seatGroups.get(i))
          {
            if (id.equals(seatItem.getVenueItemId())) {
              seatItem.setIsSelected(4);
            }
          }
        }
        ((View)this.seatViews.get(id)).setBackgroundResource(com.melberex.R.drawable.sp_seat_sold);
        ((TextView)this.seatViews.get(id)).setText("");
        this.seatViews.remove(id);
      }
    }
  }

  /**
   * Toggles a grid cell: state 1 deselects, state 0 selects if the cap allows, and state 4 is
   * ignored.
   */
  private class SeatClickListener
          implements View.OnClickListener
  {
    private SeatClickListener() {}

    @Override
    public void onClick(View view)
    {
      // The tag is the list set in renderSeats, holding the column, the row and the seat map.
      List indexList = (List)view.getTag();
      int column = (Integer) indexList.get(0);
      int row = (Integer) indexList.get(1);
      HVVenueItemBean seatBean = SeatChoseActivity.this.seatHelper.getVenueItem(column, row, SeatChoseActivity.this.seatGroups);
      String itemId = seatBean.getVenueItemId();
      com.orhanobut.logger.Logger.d(" mHVVenueItemBean.getItemState()=" + seatBean.getItemState());
      if (4 != seatBean.getIsSelected()) {
        if (1 == seatBean.getIsSelected())
        {
          view.setBackgroundResource(com.melberex.R.drawable.sp_seat_nom);
          SeatChoseActivity.this.seatViews.remove(itemId);
          SeatChoseActivity.this.updateSeat(SeatChoseActivity.this.ACTION_REMOVE, seatBean);
          SeatChoseActivity.this.setSeatSelected(column, row, 0);
          ((TextView)view).setTextColor(SeatChoseActivity.this.getResources().getColor(com.melberex.R.color.c_333333));
        }
        else if (seatBean.getIsSelected() == 0)
        {
          // Example: with maxSeatCount 3 and three slots chosen, a fourth click shows the limit
          // toast and changes nothing.
          if (SeatChoseActivity.this.selectedItems.size() >= SeatChoseActivity.this.maxSeatCount)
          {
            AppLogger.showToast(SeatChoseActivity.this.context, "最多只能选" + SeatChoseActivity.this.maxSeatCount + "个");
            return;
          }
          // The view is mapped before updateSeat so later cancel or sold events can restyle this
          // cell.
          SeatChoseActivity.this.seatViews.put(itemId, view);
          view.setBackgroundResource(com.melberex.R.drawable.sp_seat_selcted);
          ((TextView)view).setTextColor(SeatChoseActivity.this.getResources().getColor(com.melberex.R.color.white));
          SeatChoseActivity.this.updateSeat(SeatChoseActivity.this.ACTION_ADD, seatBean);
          SeatChoseActivity.this.setSeatSelected(column, row, 1);
        }
        com.orhanobut.logger.Logger.d("mview.size=" + SeatChoseActivity.this.seatViews.size());
        // Shows the order bar when anything is selected, which repeats what updateSeat already did
        // through updateOrderVisibility.
        SeatChoseActivity.this.updateOrderLayout();
      }
    }
  }
}
