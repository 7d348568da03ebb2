/*
 * Holds one server reply as plain String properties, each null until its setter runs; getters and
 * setters are its only behaviour. Because it is Serializable, a whole reply can travel between
 * screens as an Intent extra, and CarInfoActivity reads one back with getSerializableExtra under
 * the key "dataresponse" and fills its car fields from it.
 */
package rtad.sh.com.rtad.model;

import java.io.Serializable;

public class DataResponse implements Serializable{
    private String schoolName;
    private String NRC_no;
    private String Address;
    private String NameEng;
    private String F_name;
    private String DOB;
    private String status;
    private String syskey;
    private String code;
    /**
     * Appended to a fixed download link in CarInfoActivity.showSuccessDialog to open the
     * appointment form after a booking succeeds.
     */
    private String appform;
    /**
     * MAKE_MODEL, D_E and TYPE are the car details CarInfoActivity shows and then sends back, in
     * that order, with a booking or a request.
     */
    private String MAKE_MODEL;
    private String D_E;
    private String TYPE;
    private String responseCode;
    private String error;

    public String getMAKE_MODEL() {
        return MAKE_MODEL;
    }

    public void setMAKE_MODEL(String MAKE_MODEL) {
        this.MAKE_MODEL = MAKE_MODEL;
    }

    public String getD_E() {
        return D_E;
    }

    public void setD_E(String d_E) {
        D_E = d_E;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getAppform() {
        return appform;
    }

    public void setAppform(String appform) {
        this.appform = appform;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getAddress() {
        return Address;
    }

    /**
     * The fields with a capital first letter (Address, NameEng, F_name, D_E) are assigned without
     * this, because the lower-case parameter name does not shadow them.
     */
    public void setAddress(String address) {
        Address = address;
    }

    public String getNameEng() {
        return NameEng;
    }

    public void setNameEng(String nameEng) {
        NameEng = nameEng;
    }

    public String getNRC_no() {
        return NRC_no;
    }

    public void setNRC_no(String NRC_no) {
        this.NRC_no = NRC_no;
    }

    public String getF_name() {
        return F_name;
    }

    public void setF_name(String f_name) {
        F_name = f_name;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSyskey() {
        return syskey;
    }

    public void setSyskey(String syskey) {
        this.syskey = syskey;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
