/*
 * Renders lab result rows in a ListView from a list of LabDetail items. getView reuses rows
 * through a tag-stored Holder and picks one of two looks: a row with an empty result is drawn as a
 * highlighted parameter heading, while a row with a result shows it parsed as HTML, plus a unit
 * and a range pulled from the rendered result when a unit name is present. Every row then loads
 * its service remarks into its own WebView through doWebViewPrint.
 */
package com.valtefen.vkthpl.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.valtefen.vkthpl.R;

import java.util.ArrayList;

import utils.common_functions.Common_Functions;

public class LabDetailAdapter extends BaseAdapter {
    /*
    Initialize Parameters*/
    private LayoutInflater inflater = null;
    private FragmentManager fragmentManager;
    private final Context context;
    private final Common_Functions com;
    private final ArrayList<com.valtefen.vkthpl.model.LabDetailsResponce.LabDetail> myDetailsList;

    public LabDetailAdapter(Context mContext, ArrayList<com.valtefen.vkthpl.model.LabDetailsResponce.LabDetail> myList,
            FragmentManager mFragmentManager) {
        this.context = mContext;
        this.myDetailsList = myList;
        com = new Common_Functions(mContext);
        // The inflater and fragment manager belong to this adapter instance.
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        fragmentManager = mFragmentManager;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
        if (myDetailsList != null)
            return myDetailsList.size();
        else
            return 0;
    }

    @Override
    public com.valtefen.vkthpl.model.LabDetailsResponce.LabDetail getItem(int i) {
        return myDetailsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final Holder holder;
        if (view == null) {
            holder = new Holder();
            // Inflated with a null parent, so layout_ attributes on the layout's root element are
            // not applied.
            view = inflater.inflate(R.layout.row_lab_details, null);
            /*
            Initialize Layout Element*/
            holder.txtParameterName = view.findViewById(R.id.txt_parameter_name);
            holder.txtResult = view.findViewById(R.id.txt_result);
            holder.txtRange = view.findViewById(R.id.txt_Range);
            holder.txtUnit = view.findViewById(R.id.txt_unit);
            holder.tvMathodName = view.findViewById(R.id.tv_mathod_name);
            holder.li_row_detail = view.findViewById(R.id.li_row_detail);

            holder.webView = view.findViewById(R.id.web_view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        // An empty result marks a heading row: blue name, hidden result, cleared unit and range,
        // parma_bg background. Both branches set background, text colour and result visibility
        // because a recycled view may carry the other look.
        if (myDetailsList.get(i).getResult().equals("")) {
            holder.txtParameterName.setText(myDetailsList.get(i).getFieldName());
            holder.txtParameterName.setTextColor(context.getResources().getColor(R.color.blue_background));
            holder.txtResult.setVisibility(View.GONE);
            holder.txtUnit.setText("");
            holder.txtRange.setText("");
            holder.tvMathodName.setText("" + myDetailsList.get(i).getMethodName());
            holder.li_row_detail.setBackgroundColor(context.getResources().getColor(R.color.parma_bg));
            System.out.println("drown if");
        } else {
            holder.li_row_detail.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.txtParameterName.setTextColor(context.getResources().getColor(R.color.black));
            holder.txtResult.setVisibility(View.VISIBLE);

            holder.txtParameterName.setText(myDetailsList.get(i).getFieldName());
            holder.tvMathodName.setText("" + myDetailsList.get(i).getMethodName());
            System.out.println("drown else");
            // With no unit name, the literal characters u000a are removed from the result before
            // HTML parsing; the pattern matches those five characters, not a newline.
            if (myDetailsList.get(i).getUnitName().equals("")) {
                String resultWithUnit = myDetailsList.get(i).getResult().replaceAll("u000a", "");
                System.out.println("Result normal txt" + resultWithUnit);
                holder.txtResult.setText(Html.fromHtml(resultWithUnit));
                holder.txtUnit.setText("");
                holder.txtRange.setText("");
            } else {
                String serviceEncode = myDetailsList.get(i).getServiceName().replaceAll("u000a", "");
                // The regex \\\\ matches one backslash, so every backslash is removed from the
                // unit name.
                String unitTxt = myDetailsList.get(i).getUnitName().replaceAll("\\\\", "");

                holder.txtResult.setText(Html.fromHtml(myDetailsList.get(i).getResult()));
                // The range comes from the rendered text, not the raw HTML: with at least five
                // space-separated words, words 3 to 5 are joined without spaces. Example: "5.2 mg
                // 3.5 - 7.0" gives "Range:-3.5-7.0"; with fewer words txtRange is left as it was.
                String mainTxt = "" + holder.txtResult.getText();
                String mainTxtSp[] = mainTxt.split(" ");
                if (mainTxtSp.length >= 5) {
                    String mRange = mainTxtSp[2] + mainTxtSp[3] + mainTxtSp[4];
                    holder.txtRange.setText("Range:-" + mRange);
                }
                // Html.fromHtml returns a Spanned, and string concatenation keeps only its plain
                // text.
                holder.txtUnit.setText("Unit:-" + Html.fromHtml(unitTxt));
            }
        }
        doWebViewPrint(holder.webView, myDetailsList.get(i).getServiceRemarks());
        return view;
    }

    /**
     * Loads the given HTML with no base URL, JavaScript and file access turned off and zoom
     * controls on; it runs on every getView, so each bind reloads the WebView.
     */
    private void doWebViewPrint(WebView wv, String result) {
        WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setAllowFileAccess(false);
        settings.setBuiltInZoomControls(true);
        Log.e("string", "" + Html.fromHtml(result).toString());
        wv.loadDataWithBaseURL(null, result, "text/HTML", "UTF-8", null);
    }

    class Holder {
        TextView txtParameterName;
        TextView txtResult;
        TextView txtUnit;
        TextView txtRange;
        TextView tvMathodName;
        LinearLayout li_row_detail;
        WebView webView;

    }
}
