/*
 * Presents a bottom-anchored settings panel for text display: font size, speed, background
 * transparency, padding, text color and background color. Each control writes its value to the
 * label beside it and to a TiCiSetInterface that the host supplies. All controls except font size
 * also store the value through SPUtils, while font size is read from AppUtil. initView finds the
 * views and installs the listeners before loading the stored defaults, so loading the defaults
 * itself pushes the stored values out through those listeners. Both color targets share one
 * horizontal list, and two flags decide which target a pick goes to.
 */
package com.rallalio.tici.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.tici.R;
import com.rallalio.tici.adapter.TiCiSetAdapter;
import com.rallalio.tici.bean.ColorBean;
import com.rallalio.tici.util.AppUtil;
import com.rallalio.tici.util.ColorUtil;

import java.util.List;

public class TiCiSetDialog extends DialogFragment {
    private ImageView imgClose;
    private LinearLayout backColorLayout, colorLayout;
    /**
     * Cached in onStart once the dialog window exists.
     */
    private Window window;
    private RecyclerView recyclerView;
    private TiCiSetAdapter tiCiSetAdapter;
    /**
     * Record which color row opened the list. A row's click sets its flag and the next pick clears
     * it. If both flags are set when an item is picked, that single color goes to both text and
     * background.
     */
    private boolean colorLayoutIsClick = false;
    private boolean backColorLayoutIsClick = false;
    private ImageView textColorImg, backColorImg;
    private SeekBar fontSizeSeekBar;
    private SeekBar speedSeekBar, alphaSeekBar, paddingSeekBar;
    private TextView resetTv;
    private TextView fontSizeTv, speedSizeTv, translateSizeTv, paddingSizeTv;
    /**
     * Called without null checks by every control and by initDefault, so it must be set before the
     * view is created; otherwise the first progress change throws NullPointerException.
     */
    private TiCiSetInterface tiCiSetInterface;

    public void setTiCiSetInterface(TiCiSetInterface tiCiSetInterface) {
        this.tiCiSetInterface = tiCiSetInterface;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Touches outside the panel do not cancel it, and imgClose is what calls dismiss.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = inflater.inflate(getLayout(), container, false);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // These attributes are applied in onStart, when the window is available. They pin the
        // window to the bottom edge at full display width and give it the bottomDialog animation.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.bottomDialog);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(layoutParams);
    }

    protected void initView(View view) {
        imgClose = view.findViewById(R.id.imgClose);
        recyclerView = view.findViewById(R.id.recycleView);
        backColorLayout = view.findViewById(R.id.backColorLayout);
        colorLayout = view.findViewById(R.id.colorLayout);
        textColorImg = view.findViewById(R.id.textColorImg);
        backColorImg = view.findViewById(R.id.backColorImg);
        fontSizeSeekBar = view.findViewById(R.id.fontSizeSeekBar);
        speedSeekBar = view.findViewById(R.id.speedSeekBar);
        alphaSeekBar = view.findViewById(R.id.alphaSeekBar);
        paddingSeekBar = view.findViewById(R.id.paddingSeekBar);
        fontSizeTv = view.findViewById(R.id.fontSizeTv);
        speedSizeTv = view.findViewById(R.id.speedSizeTv);
        resetTv = view.findViewById(R.id.resetTv);
        translateSizeTv = view.findViewById(R.id.translateSizeTv);
        paddingSizeTv = view.findViewById(R.id.paddingSizeTv);
        // Order matters here. The listeners are attached before initDefault sets the bars, so each
        // setProgress that changes a bar fires onProgressChanged with the stored value. That
        // updates the label, informs the host and writes the same preference again.
        initRecycleView();
        initListener();
        initDefault();
    }

    private void initDefault() {
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so stored
        // colors must be in a form such as #RRGGBB.
        textColorImg.setBackgroundColor(Color.parseColor(SPUtils.getFontColor(requireActivity())));
        backColorImg.setBackgroundColor(Color.parseColor(SPUtils.getBackColor(requireActivity())));
        paddingSizeTv.setText("" + SPUtils.getPaddingSize(requireActivity()));
        speedSizeTv.setText("" + SPUtils.getSpeedSize(requireActivity()));
        translateSizeTv.setText(SPUtils.getAlphaSize(requireActivity()) + "%");
        paddingSizeTv.setText(SPUtils.getPaddingSize(requireActivity()) + "%");
        // Font size is read from AppUtil, not SPUtils, which is also where reset writes it.
        int size = AppUtil.getFontSize();
        fontSizeSeekBar.setProgress(size);
        speedSeekBar.setProgress(SPUtils.getSpeedSize(requireActivity()));
        alphaSeekBar.setProgress(SPUtils.getAlphaSize(requireActivity()));
        paddingSeekBar.setProgress(SPUtils.getPaddingSize(requireActivity()));
    }

    private void initRecycleView() {
        tiCiSetAdapter = new TiCiSetAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(tiCiSetAdapter);
        List<ColorBean> colorBeans = ColorUtil.getColorList();
        tiCiSetAdapter.setList(colorBeans);
        tiCiSetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // For each target whose flag is set, the picked color is parsed for the swatch,
                // sent to the host and persisted.
                if (backColorLayoutIsClick) {//改变背景颜色
                    backColorImg.setBackgroundColor(Color.parseColor(tiCiSetAdapter.getItem(position).getColor()));
                    tiCiSetInterface.backGroundColor(tiCiSetAdapter.getItem(position).getColor());
                    backColorLayoutIsClick = false;
                    SPUtils.setBackColor(requireActivity(), tiCiSetAdapter.getItem(position).getColor());
                }
                if (colorLayoutIsClick) {//改变文字颜色
                    textColorImg.setBackgroundColor(Color.parseColor(tiCiSetAdapter.getItem(position).getColor()));
                    tiCiSetInterface.textColor(tiCiSetAdapter.getItem(position).getColor());
                    colorLayoutIsClick = false;
                    SPUtils.setFontColor(requireActivity(), tiCiSetAdapter.getItem(position).getColor());
                }
                // The list hides after every pick, even when neither flag was set, in which case
                // nothing else changes.
                recyclerView.setVisibility(View.GONE);
            }
        });
    }

    private void initListener() {
        imgClose.setOnClickListener(view -> {
            dismiss();
        });
        colorLayout.setOnClickListener(view -> {
            colorLayoutIsClick = true;
            recyclerView.setVisibility(View.VISIBLE);
        });

        backColorLayout.setOnClickListener(view -> {
            backColorLayoutIsClick = true;
            recyclerView.setVisibility(View.VISIBLE);
        });

        // Reset writes fixed defaults and then reuses initDefault to apply them. For example, with
        // padding at 40, setPadding(0) is followed by setProgress(0), whose callback sends
        // textPaddingSize(0), shows 0% and stores 0 again; font size 29 reaches fountSize the same
        // way. The colors have no bar to fire a callback, so they are sent to the host explicitly
        // afterwards.
        resetTv.setOnClickListener(view -> {
            SPUtils.setAlpha(requireActivity(), 0);
            SPUtils.setFontColor(requireActivity(), "#FFFFFF");
            SPUtils.setBackColor(requireActivity(), "#586CFF");
            AppUtil.setFontSize(29);
            SPUtils.setPadding(requireActivity(), 0);
            SPUtils.setSpeed(requireActivity(), 1);
            initDefault();
            tiCiSetInterface.backGroundColor(SPUtils.getBackColor(requireActivity()));
            tiCiSetInterface.textColor(SPUtils.getFontColor(requireActivity()));
        });

        fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                fontSizeTv.setText("" + i);
                tiCiSetInterface.fountSize(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Padding and alpha are labelled as a percentage of the raw progress. Each move is stored
        // at once, so closing the panel needs no save step.
        paddingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                tiCiSetInterface.textPaddingSize(i);
                paddingSizeTv.setText(i + "%");
                SPUtils.setPadding(requireActivity(), i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                translateSizeTv.setText(i + "%");
                SPUtils.setAlpha(requireActivity(), i);
                tiCiSetInterface.backGroundAlpha(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                speedSizeTv.setText("" + i);
                // Inside this callback, seekBar.getProgress() equals i.
                tiCiSetInterface.speedSize(seekBar.getProgress());
                SPUtils.setSpeed(requireActivity(), i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs once the view exists and is empty here, left for subclasses to fill.
        initData();
    }

    protected void initData() {

    }

    protected int getLayout() {
        return R.layout.dialog_tici_set;
    }

    public interface TiCiSetInterface {
        /**
         * Receives the raw font size bar progress, or 29 after a reset.
         */
        void fountSize(int size);

        void speedSize(int size);

        //文字颜色
        void textColor(String textColor);

        //背景颜色
        void backGroundColor(String backGroundColor);

        //背景透明度
        void backGroundAlpha(int alphaSize);


        /**
         * Receives the raw padding bar progress, the same number that the label shows with a %
         * sign.
         */
        void textPaddingSize(int paddingSize);
    }
}
