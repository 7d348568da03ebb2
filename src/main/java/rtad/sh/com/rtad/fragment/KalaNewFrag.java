/*
 * Builds a form screen whose heading depends on an integer type and whose four spinners are filled
 * from string-array resources. ButterKnife binds the views in onCreateView. onActivityCreated then
 * runs initialize and wires the calculate button to a confirmation dialog. The order matters:
 * initialize reads the bound views and getActivity(), so it must run after the views are bound and
 * the fragment is attached to an activity. The presenter callbacks for network errors, messages
 * and progress have empty bodies here, so calls to them change nothing on screen.
 */
package rtad.sh.com.rtad.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import rtad.sh.com.rtad.R;
import rtad.sh.com.rtad.data.CommonData;
import rtad.sh.com.rtad.presenter.PresenterActions;

/**
 * The lint check is silenced because the class has a constructor that takes an argument. The
 * system re-creates fragments only through the no-argument one, which leaves type at 0.
 */
@SuppressLint("ValidFragment")
public class KalaNewFrag extends Fragment implements PresenterActions.KalaNew {
    @BindView(R.id.spnKalaOffice)
    Spinner spnKalaOffice;
    @BindView(R.id.spnKalaRoute)
    Spinner spnKalaRoute;
    @BindView(R.id.spnKalaTon)
    Spinner spnKalaTon;
    @BindView(R.id.spnKalaLicenseType)
    Spinner spnKalaLicenseType;
    @BindView(R.id.btnCalculate)
    Button btnCalculate;
    @BindView(R.id.btnCheck)
    Button btnCheck;
    @BindView(R.id.kalatitle)
    TextView kalatitle;

    /**
     * Chooses the heading in initialize. Only the one-argument constructor sets it; otherwise it
     * stays 0.
     */
    int type;
    @BindView(R.id.et_fax)
    EditText et_fax;
    @BindView(R.id.et_currentphone)
    EditText et_currentphone;
    @BindView(R.id.et_nrcno)
    EditText et_nrcno;
    @BindView(R.id.et_businessname)
    EditText et_businessname;
    @BindView(R.id.et_currentname)
    EditText et_currentname;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_telephone)
    EditText et_telephone;
    @BindView(R.id.et_totalcar)
    EditText et_totalcar;
    @BindView(R.id.et_carno)
    EditText et_carno;

    /**
     * For the system, which recreates a restored fragment through it; KalaActivity then puts a new
     * one with the intent's type in its place.
     */
    public KalaNewFrag() {
    }

    @SuppressLint("ValidFragment")
    public KalaNewFrag(int type) {
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view= inflater.inflate(R.layout.fragment_kala_new, container, false);
        // Fills every @BindView field. The returned unbinder is not kept.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initialize();
        btnCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    /**
     * The dialog is not cancelable, so back or an outside touch will not close it and one of the
     * two buttons must be chosen.
     */
    public void showDialog(){
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.confirmation))
                .setIcon(R.drawable.ic_warning)
                .setMessage(getString(R.string.title_confirm))
                .setPositiveButton(getString(R.string.yes_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The yes button only closes the dialog, leaving the form as it was.
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(R.string.no_confirm),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The no button closes the dialog, then finishes this activity
                                // together with the activities beneath it in the task that share
                                // its affinity.
                                getActivity().finishAffinity();
                            }
                        })
                .setCancelable(false)
                .show();
    }

    @Override
    public void initialize() {
        // A type matching neither constant keeps whatever text the layout gives the heading; the 0
        // left by the no-argument constructor is one example.
        if(type== CommonData.KALANEWVIEW){
            kalatitle.setText(getString(R.string.newkala));
        }else if(type==CommonData.KALATEMPIEW){
            kalatitle.setText(getString(R.string.tempkala));
        }
        // Each spinner gets a plain ArrayAdapter over a string array, using the platform's
        // dropdown item layout, so a selected position equals the index in that array.
        ArrayAdapter officeAdapter=new ArrayAdapter(getActivity(),android.R.layout.simple_spinner_dropdown_item,getActivity().getResources().getStringArray(R.array.kala_office));
        spnKalaOffice.setAdapter(officeAdapter);

        ArrayAdapter officeLicenseType=new ArrayAdapter(getActivity(),android.R.layout.simple_spinner_dropdown_item,getActivity().getResources().getStringArray(R.array.kala_license_type));
        spnKalaLicenseType.setAdapter(officeLicenseType);

        ArrayAdapter officeRouteType=new ArrayAdapter(getActivity(),android.R.layout.simple_spinner_dropdown_item,getActivity().getResources().getStringArray(R.array.kala_route_type));
        spnKalaRoute.setAdapter(officeRouteType);

        ArrayAdapter officeTanType=new ArrayAdapter(getActivity(),android.R.layout.simple_spinner_dropdown_item,getActivity().getResources().getStringArray(R.array.kala_tan_type));
        spnKalaTon.setAdapter(officeTanType);
    }

    /**
     * Left empty: network errors, messages and progress requests from a presenter produce no
     * visible change on this screen.
     */
    @Override
    public void showNetworkError(String message) {

    }

    @Override
    public void hideNetworkError() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
