package com.lanvovel.mellevo.adapter.service.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.api.models.Service;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

public class ServiceItemView extends LinearLayout {
    public ServiceItemView(Context context) {
        super(context);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    TextViewMuseoMiddle nameService;

    ImageView check;

    /**
     * Sets the label and picks the checkbox drawable from the service's check flag.
     */
    public void bind(Service service) {
        nameService.setText(service.getName());

        if(service.isCheck()) {
            check.setBackgroundResource(R.drawable.checkbox_checked);
        } else {
            check.setBackgroundResource(R.drawable.checkbox_unchecked);
        }
    }

    /**
     * The view's tag must hold a Service; the drawable and the flag flip together so they stay in
     * step.
     */
    public void clickAddService() {
        Service service = (Service) getTag();
        if(service.isCheck()) {
            check.setBackgroundResource(R.drawable.checkbox_unchecked);
            service.setCheck(false);
        } else {
            check.setBackgroundResource(R.drawable.checkbox_checked);
            service.setCheck(true);
        }
    }
}
