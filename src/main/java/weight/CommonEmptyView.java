/*
 * A placeholder for empty or failed content. It inflates an image and a text into itself, and a
 * tap anywhere on it calls the registered UpdateClickListener so the screen can reload.
 */
package weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.common.R;

/**
 * 空数据/加载失败占位视图, 点击重新加载
 */
public class CommonEmptyView extends LinearLayout implements View.OnClickListener {

    private ImageView imageView;
    private TextView failText;
    private UpdateClickListener updateClickListener;

    public CommonEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Inflated with this view as root, so the layout's views are attached to this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.common_empty_view, this);
        imageView = (ImageView) findViewById(R.id.empty_image);
        failText = (TextView) findViewById(R.id.empty_text);
        setOnClickListener(this);
    }

    public void setUpDateClick(UpdateClickListener listener) {
        this.updateClickListener = listener;
    }

    /**
     * 0: 暂无数据图片, 1: 网络错误图片
     */
    public void setImgContent(int type) {
        // Only 1 selects the error image; any other value, not just 0, shows the no-data image.
        imageView.setImageResource(type == 1 ? R.mipmap.load_error : R.mipmap.load_no_data);
    }

    public void setFailText(String text) {
        failText.setText(text);
    }

    @Override
    public void onClick(View v) {
        // Before a listener is set, a tap does nothing.
        if (updateClickListener != null) {
            updateClickListener.onUpdateClick();
        }
    }

    public interface UpdateClickListener {
        void onUpdateClick();
    }
}
