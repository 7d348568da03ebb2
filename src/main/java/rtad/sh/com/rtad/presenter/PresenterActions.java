/*
 * Declares the contract between one presenter and the screens it drives. AllActions lists the
 * requests a screen can ask the presenter to make, and each other nested interface lists the
 * callbacks one kind of screen must accept in return. Most screen interfaces extend CommonDoList,
 * so messages, progress and network errors can be shown on any of them through one shared set of
 * calls. DrawerView and MainView stand apart and declare their own showMessage.
 */
package rtad.sh.com.rtad.presenter;

import android.app.Fragment;
import android.view.MenuItem;

import java.util.List;
import java.util.Map;

import rtad.sh.com.rtad.model.Data;
import rtad.sh.com.rtad.model.DataResponse;

public interface PresenterActions {
    /**
     * Every method returns void, so any result has to reach the screen through one of the view
     * callbacks below.
     */
    interface AllActions {
        void loadNews(int pageNo, int showtype);
        void changeApplyType(int type);
        /**
         * Mixes int codes and Strings in a fixed order. Several neighbouring parameters share a
         * type (answeroffice, licensetype, answertime), so swapping two of them still compiles.
         */
        void checkLicense(int answeroffice, int licensetype, int answertime, String licenseno, int trainingschool, String answerdate, int currentoffice, int gettype);
        void checkCarlicense(int office, String licenseNo, int userType, String date, int applyTime);
        void checkVehicleRegistration(String licenseNo, String date, String office);
        void getDisableDate(String office, String licensetype, int gettype);
        /**
         * Every value here is a String except type. The arguments are positional, so callers
         * must keep this exact order.
         */
        void getAppointment(String office, String userType, String appointment, String date, String slot, String tlicenceNo, String tlicenceIssue, String school, String usrName, String usrNrc, String usrFname, String dob, String usrEmail, String usrPhone, String usrAddress, String D_E, int type);
        void reCheckCarLicense(String licenseNo, String date);
        void deleteCheckCarLicense(String licenseNo, String date);
        void bookCarlicenseAppointment(String office, String userType, String date, String slot, String licenseNo, String MAKE_MODEL, String TYPE, String D_E, String userEmail, String userPhone);
        void requestBookCar(String office, String date, String slot, String licenseNo, String MAKE_MODEL, String TYPE, String D_E, String userEmail, String userPhone);
        /**
         * One method covers both cancelling and re-requesting, and requestType carries the choice.
         */
        void cancelOrreRequestCarAppointment(String licenseNo, String date, int requestType);
        /**
         * Deleting and renewing a driving license appointment share this method: requestType
         * carries the choice, while type is a separate argument.
         */
        void deleteOrReNewDrivingLicenseAppointment(String licenseNo, int officeNo, String date, int type, int requestType);
        void loadDrivingSchoolData();
        void clickNavigationItem(int itemId);
    }
    interface CheckCarLicenseView extends CommonDoList{
        void initializeUI();
        /**
         * Takes the disabled dates as a String-to-String map. CheckCarLicenseView,
         * DrivingAppointment, CarAppointment and RuleView each declare this same callback, so one
         * reply shape serves all four screens.
         */
        void setDisableDate(Map<String, String> disableDates);
        void chooseAttendDay();
        void showLicenseNoError();
    }
    interface DrivingAppointment extends CommonDoList{
        void initialize();
        void setDisableDate(Map<String, String> disableDates);
        void showLicenseNoError();
        void showTrainingSchool(List<DataResponse> dataResList);
        void setLicenseTypeData(int status);
        void setAnswerTimeData(int status);
    }
    /**
     * CarInfoActivity implements this. There, the type given to showSuccessDialog picks which
     * follow-up page opens, and downloadPDF receives a complete URL.
     */
    interface DrivingUserView extends CommonDoList{
        void initializeUI();
        void showSuccessDialog(DataResponse dataResponse, int type);
        void downloadPDF(String url);
    }
    interface CarAppointment extends CommonDoList{
        void initialize();
        void setDisableDate(Map<String, String> disableDates);
        void chooseApplyDay();
        void showApplyType(int option, int position);
        void changeApplyType(String[] applyTypes);
        void showApplyTime(int option);
    }
    interface ELicenseAppointment extends CommonDoList{
        void initialize();
    }
    interface KalaNew extends CommonDoList{
        void initialize();
    }
    interface KalaCopy extends CommonDoList{
        void initialize();
    }

    interface RuleView extends CommonDoList{
        void initialize();
        void setDisableDate(Map<String, String> disableDates);
        void chooseAttendDay();
        void showGetLicenseType(int status);
        void showAttendTrainingTime(int status);
        void showLicenseNoError();
    }
    interface NewsView extends CommonDoList {
        void initialize();
        void showNews(List<Data> newsList, int type);
    }
    interface DrawerView{
        void downloadHandBook(String purchasePDF);
        void showChooseDialog();
        void changeFontToDrawer();
        void changeFragment(Fragment fragment, String tag);
        void showMessage(String message);
    }
    interface MainView {
        void showFontChangeDialog(MenuItem item);
        void checkPermissions();
        void showMessage(String message);
    }
    interface RequestView extends CommonDoList{
        void initialize();
        void showSuccessDialog(DataResponse dataResponse, int type);
        /**
         * Unlike DrivingUserView.downloadPDF, this variant takes an extra downloadtype alongside
         * the file.
         */
        void downloadPDF(String file, int downloadtype);
        void clearData();
    }

    /**
     * Shared feedback callbacks: a plain message, a progress indicator that is shown and later
     * hidden, and a network-error notice with its own hide call.
     */
    interface CommonDoList {
        void showMessage(String msg);

        void hideNetworkError();

        void hideProgress();

        void showProgress();

        void showNetworkError(String msg);
    }
}
