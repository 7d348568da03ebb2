/*
 * Builds the navigation drawer: a home item, four expandable groups of four items each, a contact
 * item and an outside link. Each item handler records which item was chosen in the public static
 * fields click and clickdraweritem, and then asks MainActivity to close the drawer; group items
 * also toggle their group's ExpandableLayout, and nothing in this class reads the recorded values
 * back. onActivityCreated creates the shared MainPresenter with this fragment as its view and sets
 * the drawer labels for the current font mode. The remaining methods are DrawerView callbacks: a
 * phone chooser that places a call, a handbook download through DownloadManager, fragment
 * switching and short toasts.
 */
package rtad.sh.com.rtad.fragment;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallanex.expandablelayout.ExpandableLayout;

import rtad.sh.com.rtad.R;
import rtad.sh.com.rtad.data.CommonData;
import rtad.sh.com.rtad.presenter.MainPresenter;
import rtad.sh.com.rtad.presenter.PresenterActions;
import rtad.sh.com.rtad.view.MainActivity;

public class FragmentDrawer extends Fragment implements PresenterActions.DrawerView {

    /**
     * Root view from onCreateView; ButterKnife binds the drawer's views against it.
     */
    private View drawer;
    /**
     * Static, so a single presenter is shared by every instance, and each onActivityCreated
     * replaces it with a new MainPresenter tied to the newest fragment.
     */
    public static MainPresenter mainPresenter;
    /**
     * Each item handler sets this to true alongside clickdraweritem; nothing in this class sets it
     * back to false.
     */
    public static boolean click = false;
    /**
     * Item codes: 0 is home, 1–4, 5–8 and 9–12 are the first three groups, 13 is contact, and
     * 14–17 are the fourth group. Codes must stay unique across items.
     */
    public static int clickdraweritem = 0;
    /**
     * Set back to the first phone each time showChooseDialog opens, to match the item it
     * pre-checks at index 0.
     */
    private String choosephoneno = CommonData.phones[0];

    @BindView(R.id.hometitle)
    TextView hometitle;
    @BindView(R.id.titleone)
    TextView titleone;
    @BindView(R.id.titletwo)
    TextView titletwo;
    @BindView(R.id.titlethree)
    TextView titlethree;
    @BindView(R.id.titlefour)
    TextView titlefour;
    @BindView(R.id.contacttitle)
    TextView contacttitle;
    @BindView(R.id.expandone)
    ExpandableLayout expandone;
    @BindView(R.id.expandtwo)
    ExpandableLayout expandtwo;
    @BindView(R.id.expandthree)
    ExpandableLayout expandthree;
    @BindView(R.id.expandfour)
    ExpandableLayout expandfour;
    @BindView(R.id.yatchangeonetitle)
    TextView yatchangeonetitle;
    @BindView(R.id.reyatchangeonetitle)
    TextView reyatchangeonetitle;
    @BindView(R.id.handbookonetitle)
    TextView handbookonetitle;
    @BindView(R.id.deleteyatchangeonetitle)
    TextView deleteyatchangeonetitle;
    @BindView(R.id.yatchangetwotitle)
    TextView yatchangetwotitle;
    @BindView(R.id.reyatchangetwotitle)
    TextView reyatchangetwotitle;
    @BindView(R.id.handbooktwotitle)
    TextView handbooktwotitle;
    @BindView(R.id.deleteyatchangetwotitle)
    TextView deleteyatchangetwotitle;
    @BindView(R.id.yatchangethreetitle)
    TextView yatchangethreetitle;
    @BindView(R.id.reyachangethreetitle)
    TextView reyachangethreetitle;
    @BindView(R.id.handbookthreetitle)
    TextView handbookthreetitle;
    @BindView(R.id.deleteyatchangethreetitle)
    TextView deleteyatchangethreetitle;
    @BindView(R.id.yatchangefourtitle)
    TextView yatchangefourtitle;
    @BindView(R.id.reyatchangefourtitle)
    TextView reyatchangefourtitle;
    @BindView(R.id.handbookfourtitle)
    TextView handbookfourtitle;
    @BindView(R.id.deleteyatchangefourtitle)
    TextView deleteyatchangefourtitle;

    /**
     * Home and contact only record their code and close the drawer; unlike the group items, they
     * do not toggle any ExpandableLayout.
     */
    @OnClick(R.id.home)
    void clickHome() {
        clickdraweritem = 0;
        click = true;
        MainActivity.closeDrawer();
    }

    /**
     * Each group handler toggles its own group's ExpandableLayout, so choosing an item flips that
     * group between open and closed, then records the item code; this first group uses codes 1 to
     * 4, starting with this item.
     */
    @OnClick(R.id.handbookONE)
    void HandbookOne() {
        expandone.toggle();
        click = true;
        clickdraweritem = 1;
        // click and clickdraweritem are assigned before closeDrawer is called, so both already
        // hold the new item by the time it runs.
        MainActivity.closeDrawer();
    }

    @OnClick(R.id.yatchangeONE)
    void yatchangeOne() {
        expandone.toggle();
        click = true;
        clickdraweritem = 2;
        MainActivity.closeDrawer();
    }

    @OnClick(R.id.reyatchangeONE)
    void reYatchangeOne() {
        expandone.toggle();
        click = true;
        clickdraweritem = 3;
        MainActivity.closeDrawer();
    }

    @OnClick(R.id.deleteyatchangeONE)
    void deleteYatchageone() {
        expandone.toggle();
        click = true;
        clickdraweritem = 4;
        MainActivity.closeDrawer();
    }

    /**
     * The second group uses expandtwo and codes 5 to 8, with its items in the same order as the
     * first group.
     */
    @OnClick(R.id.handbookTWO)
    void handbookTwo() {
        expandtwo.toggle();
        click = true;
        clickdraweritem = 5;
        MainActivity.closeDrawer();
    }

    @OnClick(R.id.yatchangeTWO)
    void yatchangeTwo() {
        expandtwo.toggle();
        click = true;
        clickdraweritem = 6;
        MainActivity.closeDrawer();
    }

    @OnClick(R.id.reyatchangeTWO)
    void reyatchangeTwo() {
        expandtwo.toggle();
        click = true;
        clickdraweritem = 7;
        MainActivity.closeDrawer();
    }

    @OnClick(R.id.deleteyatchangeTWO)
    void deleteYatchagetwo() {
        expandtwo.toggle();
        click = true;
        clickdraweritem = 8;
        MainActivity.closeDrawer();
    }

    /**
     * The third group uses expandthree and codes 9 to 12, again in the same item order.
     */
    @OnClick(R.id.handbookTHREE)
    void handbookThree() {
        expandthree.toggle();
        click = true;
        clickdraweritem = 9;
        MainActivity.closeDrawer();
    }

    @OnClick(R.id.yatchangeTHREE)
    void yatchangeThree() {
        expandthree.toggle();
        click = true;
        clickdraweritem = 10;
        MainActivity.closeDrawer();
    }

    @OnClick(R.id.reyatchangeTHREE)
    void reYatchangeThree() {
        expandthree.toggle();
        click = true;
        clickdraweritem = 11;
        MainActivity.closeDrawer();
    }

    @OnClick(R.id.deleteyatchangeTHREE)
    void deleteYathcangeThree() {
        expandthree.toggle();
        click = true;
        clickdraweritem = 12;
        MainActivity.closeDrawer();
    }

    @OnClick(R.id.handbookfour)
    void handbookFour() {
        expandfour.toggle();
        click = true;
        // The fourth group starts at 14 because 13 is already taken by contact.
        clickdraweritem = 14;
        MainActivity.closeDrawer();
    }

    @OnClick(R.id.yatchangefour)
    void yatchangeFour() {
        expandfour.toggle();
        click = true;
        clickdraweritem = 15;
        MainActivity.closeDrawer();
    }

    @OnClick(R.id.reyatchangefour)
    void reYatchangeFour() {
        expandfour.toggle();
        click = true;
        clickdraweritem = 16;
        MainActivity.closeDrawer();
    }

    @OnClick(R.id.deleteyatchangefour)
    void deleteYatchangeFour() {
        expandfour.toggle();
        click = true;
        clickdraweritem = 17;
        MainActivity.closeDrawer();
    }

    @OnClick(R.id.contact)
    void contact() {
        // 13 sits between the third group's range and the fourth group's range.
        clickdraweritem = 13;
        click = true;
        MainActivity.closeDrawer();
    }

    // Opens the developer's website in a browser
    @OnClick(R.id.solutionshub)
    void clickSolutionsHub() {
        // ACTION_VIEW with an http Uri goes to whatever app handles web links; startActivity
        // throws ActivityNotFoundException if no such app is installed.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://www.vendor-site.example"));
        startActivity(intent);
    }

    public FragmentDrawer() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        drawer = inflater.inflate(R.layout.fragment_fragment_drawer, container, false);

        // Binds every @BindView field and @OnClick handler against the inflated drawer; each id
        // must exist in fragment_fragment_drawer, or binding throws.
        ButterKnife.bind(this, drawer);
        return drawer;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is given getActivity(), which is attached by this stage;
        // changeFontToDrawer can run right after because onCreateView has already bound the
        // TextViews.
        mainPresenter = new MainPresenter(this, getActivity());
        changeFontToDrawer();
    }

    @Override
    public void changeFontToDrawer() {
        // checkFont picks the "uni"-suffixed strings. Both branches must set the same 22 views, or
        // one font mode would leave stale text.
        if (CommonData.checkFont(getActivity())) {

            // All four groups reuse the same four item strings (drivingone, drivingtwo, handbook,
            // drivingthree); only the home, group and contact titles differ from one another.
            hometitle.setText(getActivity().getResources()
                    .getString(R.string.homeuni));
            titleone.setText(getActivity().getResources()
                    .getString(R.string.drivinglicenseoneuni));
            yatchangeonetitle.setText(getActivity().getResources()
                    .getString(R.string.drivingoneuni));
            reyatchangeonetitle.setText(getActivity().getResources()
                    .getString(R.string.drivingtwouni));
            handbookonetitle.setText(getActivity().getResources()
                    .getString(R.string.handbookuni));
            deleteyatchangeonetitle.setText(getActivity().getResources()
                    .getString(R.string.drivingthreeuni));
            titletwo.setText(getActivity().getResources()
                    .getString(R.string.drivingfouruni));
            yatchangetwotitle.setText(getActivity().getResources()
                    .getString(R.string.drivingoneuni));
            reyatchangetwotitle.setText(getActivity().getResources()
                    .getString(R.string.drivingtwouni));
            handbooktwotitle.setText(getActivity().getResources()
                    .getString(R.string.handbookuni));
            deleteyatchangetwotitle.setText(getActivity().getResources()
                    .getString(R.string.drivingthreeuni));
            titlethree.setText(getActivity().getResources()
                    .getString(R.string.drivingsixuni));
            yatchangethreetitle.setText(getActivity().getResources()
                    .getString(R.string.drivingoneuni));
            reyachangethreetitle.setText(getActivity().getResources()
                    .getString(R.string.drivingtwouni));
            handbookthreetitle.setText(getActivity().getResources()
                    .getString(R.string.handbookuni));
            deleteyatchangethreetitle.setText(getActivity().getResources()
                    .getString(R.string.drivingthreeuni));
            titlefour.setText(getActivity().getResources()
                    .getString(R.string.checkcarlicenseuni));
            yatchangefourtitle.setText(getActivity().getResources()
                    .getString(R.string.drivingoneuni));
            reyatchangefourtitle.setText(getActivity().getResources()
                    .getString(R.string.drivingtwouni));
            handbookfourtitle.setText(getActivity().getResources()
                    .getString(R.string.handbookuni));
            deleteyatchangefourtitle.setText(getActivity().getResources()
                    .getString(R.string.drivingthreeuni));
            contacttitle.setText(getActivity().getResources()
                    .getString(R.string.contactuni));

        } else {

            hometitle.setText(getActivity().getResources().getString(R.string.home));
            titleone.setText(getActivity().getResources().getString(R.string.drivinglicenseone));
            yatchangeonetitle.setText(getActivity().getResources().getString(R.string.drivingone));
            reyatchangeonetitle.setText(getActivity().getResources().getString(R.string.drivingtwo));
            handbookonetitle.setText(getActivity().getResources().getString(R.string.handbook));
            deleteyatchangeonetitle.setText(getActivity().getResources().getString(R.string.drivingthree));
            titletwo.setText(getActivity().getResources().getString(R.string.drivingfour));
            yatchangetwotitle.setText(getActivity().getResources().getString(R.string.drivingone));
            reyatchangetwotitle.setText(getActivity().getResources().getString(R.string.drivingtwo));
            handbooktwotitle.setText(getActivity().getResources().getString(R.string.handbook));
            deleteyatchangetwotitle.setText(getActivity().getResources().getString(R.string.drivingthree));
            titlethree.setText(getActivity().getResources().getString(R.string.drivingsix));
            yatchangethreetitle.setText(getActivity().getResources().getString(R.string.drivingone));
            reyachangethreetitle.setText(getActivity().getResources().getString(R.string.drivingtwo));
            handbookthreetitle.setText(getActivity().getResources().getString(R.string.handbook));
            deleteyatchangethreetitle.setText(getActivity().getResources().getString(R.string.drivingthree));
            titlefour.setText(getActivity().getResources().getString(R.string.checkcarlicense));
            yatchangefourtitle.setText(getActivity().getResources().getString(R.string.drivingone));
            reyatchangefourtitle.setText(getActivity().getResources().getString(R.string.drivingtwo));
            handbookfourtitle.setText(getActivity().getResources().getString(R.string.handbook));
            deleteyatchangefourtitle.setText(getActivity().getResources().getString(R.string.drivingthree));
            contacttitle.setText(getActivity().getResources().getString(R.string.contact));

        }

    }

    @Override
    public void showChooseDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        // The title and button labels here are fixed English text and do not follow checkFont.
        dialog.setTitle("Choose Phone No");
        choosephoneno = CommonData.phones[0];

        // Index 0 starts checked, and tapping an item only records it in choosephoneno and leaves
        // the dialog open, so Call uses the last item tapped; an empty CommonData.phones makes the
        // index-0 reads throw.
        dialog.setSingleChoiceItems(CommonData.phones, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                choosephoneno = CommonData.phones[which];
            }
        });
        dialog.setPositiveButton("Call", new DialogInterface.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_CALL dials at once instead of opening the dialer and needs the CALL_PHONE
                // permission at run time; the SuppressLint annotation only silences the lint
                // check.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + choosephoneno));
                startActivity(callIntent);
            }
        });
        dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }

    @Override
    public void downloadHandBook(final String pdflink) {
        String download, nodownload;
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (CommonData.checkFont(getActivity())) {
            builder.setMessage(getResources().getString(R.string.downloadtitleuni));
            download = getResources().getString(R.string.downloaduni);
            nodownload = getResources().getString(R.string.nodownloaduni);
        } else {
            download = getResources().getString(R.string.download);
            nodownload = getResources().getString(R.string.nodownload);
            builder.setMessage(getResources().getString(R.string.downloadtitle));
        }
        builder.setPositiveButton(download, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                if (CommonData.checkFont(getActivity()))
                    showMessage(getResources().getString(R.string.startdownloaduni));
                else
                    showMessage(getResources().getString(R.string.startdownload));

                // The request is only queued here; the system DownloadManager fetches the file in
                // the background and keeps a notification visible while it runs and after it
                // completes. The title always uses the plain downloadhandbook string, whatever
                // checkFont returns.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(pdflink));
                request.setTitle(getResources().getString(R.string.downloadhandbook));
                // Lets the media scanner index the finished file.
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                // The service is looked up through getActivity, so the fragment must still be
                // attached when the button is tapped.
                DownloadManager manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                manager.enqueue(request);
            }
        });

        builder.setNegativeButton(nodownload, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    @Override
    public void changeFragment(Fragment fragment, String tag) {
        // Delegates to MainActivity's static changeFragment and passes this fragment's own
        // FragmentManager.
        MainActivity.changeFragment(fragment, tag, getFragmentManager());
    }

    @Override
    public void showMessage(String message) {
        // A short plain Toast; unlike the appointment form's showMessage, it shows the text as
        // given with no font conversion.
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
