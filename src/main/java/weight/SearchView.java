/*
 * Search bar built from R.layout.search_layout: a status-bar spacer, an input box with clear and
 * back buttons, a tips list and a row of tab chips. The constructor inflates the layout, sizes the
 * spacer to the status bar and wires the listeners. Typing switches the tips list between the
 * autocomplete adapter (text present) and the history adapter (text empty) and reports non-empty
 * text to SearchViewListener, while submitting reports the input text and toggles the soft
 * keyboard. A tab tap is posted on EventBus as a "flag_tab_call" EventMessage carrying the tab
 * title.
 */
package weight;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.common.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import adapter.SearchHistoryAdapter;
import util.ActivityUtil;
import util.DensityUtil;
import util.StringUtils;

/**
 * 搜索框组件
 */
public class SearchView extends LinearLayout implements View.OnClickListener, XCFlowLayout.ItemClickListener {

    private View statusBar;
    EditText searchInput;
    private ImageView clearButton;
    private ImageView backButton;
    public XCFlowLayout tabLayout;
    ListView tipsList;
    private LinearLayout historyLine;
    private Context context;
    private SearchHistoryAdapter historyAdapter;
    private ArrayAdapter<String> autoCompleteAdapter;
    private SearchViewListener searchListener;
    private View.OnClickListener backListener;  //返回按钮点击事件
    /**
     * Kept so that onItemClick can map a tab's position back to its title; positions follow the
     * order in which setSearchTabData added the views.
     */
    public List<String> tabData;//tab数据集合
    private RelativeLayout tabContainer;//tab容器

    public void setBackmListener(View.OnClickListener backListener) {
        this.backListener = backListener;
    }

    public void setSearchViewListener(SearchViewListener listener) {
        searchListener = listener;
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The context is cast to Activity, so this view must be inflated with an Activity context
        // or the constructor throws ClassCastException.
        ActivityUtil.setTransparentStatusBar((Activity) context);
        LayoutInflater.from(context).inflate(R.layout.search_layout, this);
        initStatusBar();
        initViews();
    }

    /**
     * 初始化状态栏
     */
    private void initStatusBar() {
        statusBar = findViewById(R.id.statu_bar);
        ViewGroup.LayoutParams parames = statusBar.getLayoutParams();
        // Sizing the spacer to the status bar height keeps the search bar below the transparent
        // status bar set in the constructor.
        parames.height = ActivityUtil.getStatusBarHeight(context);
        statusBar.setLayoutParams(parames);
    }

    private void initViews() {
        searchInput = (EditText) findViewById(R.id.search_et_input);
        clearButton = (ImageView) findViewById(R.id.search_iv_delete);
        backButton = (ImageView) findViewById(R.id.search_btn_back);
        tipsList = (ListView) findViewById(R.id.search_lv_tips);
        historyLine = (LinearLayout) findViewById(R.id.ll_hitory_line);
        tabLayout = (XCFlowLayout) findViewById(R.id.xl_search_tab);
        tabContainer = (RelativeLayout) findViewById(R.id.rl_tab_str);
        // 滑到listview最顶端(或最底端)不"放电"
        tipsList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 历史里列表监听事件
        tipsList.setOnItemClickListener(new TipsItemClickListener(this));
        clearButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // Each text change reaches SearchTextWatcher.onTextChanged, which drives the clear button
        // and the adapter switching.
        searchInput.addTextChangedListener(new SearchTextWatcher());
        // Clicks on the input reach onClick, which ignores them.
        searchInput.setOnClickListener(this);
        // 软键盘提交事件
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        // Tab clicks arrive through XCFlowLayout, which tags each chip with its child index during
        // measure.
        tabLayout.setOnItemClick(this);
    }

    /**
     * 搜索回车具体方法
     */
    final void submitSearch(String keyword) {
        if (this.searchListener != null) {
            // The listener receives the input box's current text at submit time.
            this.searchListener.onSubmit(this.searchInput.getText().toString());
        }
        ((InputMethodManager) SearchView.this.context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void setHistoryAdapter(SearchHistoryAdapter adapter) {
        this.historyAdapter = adapter;
        // History is installed only when the list has no adapter yet; otherwise it shows the next
        // time the text becomes empty.
        if (this.tipsList.getAdapter() == null) {
            this.tipsList.setAdapter(adapter);
        }
    }

    public void setAutoCompleteAdapter(ArrayAdapter<String> adapter) {
        // Only stored here; the text watcher attaches it when the input becomes non-empty.
        this.autoCompleteAdapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Ignores the click when tabData is empty by StringUtils.isEmpty or the position is past
        // its end.
        if (StringUtils.isEmpty(this.tabData) || (position >= this.tabData.size())) {
            return;
        }
        String str = this.tabData.get(position);
        // Tab taps go out on the EventBus default bus instead of through SearchViewListener, so
        // subscribers to "flag_tab_call" messages receive the tab title.
        EventBus.getDefault().post(new EventMessage("flag_tab_call", str));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.search_et_input) {
            return;
        }
        if (id == R.id.search_iv_delete) {
            // Clearing the text also fires onTextChanged, which hides the clear button again and
            // switches the list back to history.
            this.searchInput.setText("");
            this.clearButton.setVisibility(View.GONE);
        } else if (id == R.id.search_btn_back && this.backListener != null) {
            this.backListener.onClick(view);
        }
    }

    public void setSearchHint(String hint) {
        this.searchInput.setHint(hint);
    }

    /**
     * tab数据源
     */
    public void setSearchTabData(List<String> tabs) {
        // Stored before the chips are built, so that onItemClick positions index this same list.
        this.tabData = tabs;
        if (StringUtils.isEmpty(tabs)) {
            tabContainer.setVisibility(View.GONE);
            this.tabLayout.setVisibility(View.GONE);
        } else {
            tabContainer.setVisibility(View.VISIBLE);
            this.tabLayout.setVisibility(View.VISIBLE);
            //清理已经添加的数据
            this.tabLayout.removeAllViews();
            // XCFlowLayout casts its children's params to MarginLayoutParams, which
            // LinearLayout.LayoutParams extends, so these pass its checkLayoutParams unchanged.
            LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < tabs.size(); i++) {
                String title = tabs.get(i);
                TextView tabView = new TextView(this.context);
                if (i != 0) {
                    // 5 dp converted to pixels for the gap before every chip after the first.
                    layoutParams.setMargins(DensityUtil.dp2px(this.context, 5.0F), 0, 0, 0);
                }
                tabView.setText(title);
                tabView.setBackgroundResource(R.drawable.sp_tab);
                tabView.setTextColor(getResources().getColor(R.color.c_666666));
                // getDimensionPixelSize already returns pixels, so the unit must be
                // COMPLEX_UNIT_PX or the size would be scaled a second time.
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.tab_content_size));
                tabView.setLayoutParams(layoutParams);
                this.tabLayout.addView(tabView);
            }
        }
    }

    public void setEtInput(String text) {
        this.searchInput.setText(text);
        // setText has already fired onTextChanged, so by this point the clear button and the list
        // adapter match the new text.
        this.searchInput.requestFocus();
    }

    /**
     * 输入框文字变动监听
     */
    private class SearchTextWatcher implements TextWatcher {
        private SearchTextWatcher() {
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty text, including spaces, shows the clear button and the autocomplete
            // list.
            if (!"".equals(s.toString())) {
                SearchView.this.clearButton.setVisibility(VISIBLE);
                // The adapter is set only when it differs from the current one, so the list is not
                // rebound on every keystroke.
                if ((SearchView.this.autoCompleteAdapter != null) && (SearchView.this.tipsList.getAdapter() != autoCompleteAdapter)) {
                    SearchView.this.tipsList.setAdapter(SearchView.this.autoCompleteAdapter);
                }
                if (SearchView.this.searchListener != null) {
                    SearchView.this.searchListener.onTextChange(s + "");
                }
            } else {
                SearchView.this.clearButton.setVisibility(GONE);
                if (SearchView.this.historyAdapter != null) {
                    // Empty text always rebinds the list to the history adapter, if one was given.
                    SearchView.this.tipsList.setAdapter(SearchView.this.historyAdapter);
                }
            }
        }
    }

    /**
     * onSubmit receives the input text when a search is submitted; onTextChange receives the text
     * after each change that leaves it non-empty.
     */
    public interface SearchViewListener {
        void onSubmit(String keyword);

        void onTextChange(String text);
    }
}
