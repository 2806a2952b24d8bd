/*
 * Holds the parsed reply of the waybill list request. Names starting with "@" are read from XML
 * attributes and plain names from child elements. The top level carries a company, a park list,
 * supplement, oil company and cost center lists, and the waybill list. Each list is a wrapper
 * class whose single List field collects repeated same-name elements. Only the park list, company
 * and waybill list have setters; they serve the fallback in WaybillListBackendTask that assembles
 * a result from the empty-list format. Any element missing from the reply leaves its field null.
 */
package hu.gallaren.mtv.backend;

import com.google.gson.annotations.SerializedName;

import hu.gallaren.util.AutomCompleteData;

import java.util.List;

/**
 * Extends SessionBasedDomain, so each parse also yields the error message that processResponse
 * checks first.
 */
public class WaybillListData extends SessionBasedDomain {

    @SerializedName("company")
    private Company mCompany;

    @SerializedName("parklist")
    private ParkList mParkList;

    @SerializedName("supplementlist")
    private SupplementList mSupplementList;

    @SerializedName("oilcompanylist")
    private OilCompanyList mOilcompanyList;

    @SerializedName("costcenterlist")
    private CostCenterList mCostCenterList;

    @SerializedName("ewaybill")
    private WaybillList mEWaybill;



    /**
     * The no-argument constructor lets GsonXml create instances and lets the fallback path build
     * one by hand.
     */
    public WaybillListData() {
    }

    public void setParkList(ParkList parkList) {
        mParkList = parkList;
    }

    public void setEWaybill(final WaybillList EWaybill) {
        mEWaybill = EWaybill;
    }

    public void setCompany(final Company company) {
        mCompany = company;
    }

    public Company getCompany() {
        return mCompany;
    }

    public ParkList getParkList(){
        return mParkList;
    }

    public SupplementList getSupplementList(){
        return mSupplementList;
    }

    public OilCompanyList getOilCompanyList(){
        return mOilcompanyList;
    }

    public CostCenterList getCostCenterList(){
        return mCostCenterList;
    }

    /**
     * Null when the reply has no ewaybill element; the fallback path sets a WaybillList whose
     * getEWaybillList returns null, so callers must check both levels.
     */
    public WaybillList getEWaybill() {
        return mEWaybill;
    }

    /**
     * Wrapper for the ewaybill element; each item child becomes one EWaybill in the list.
     */
    public static class WaybillList {
        @SerializedName("item")
        private List<EWaybill> mEWaybillList;

        public List<EWaybill> getEWaybillList() {
            return mEWaybillList;
        }
    }

    public static class EWaybill {

        /**
         * Id and status are read from the item's attributes and kept as raw strings.
         */
        @SerializedName("@id")
        private String mId;

        @SerializedName("@status")
        private String mStatus;

        public EWaybill() {
        }

        public String getId() {
            return mId;
        }

        public void setId(String id) {
            mId = id;
        }

        public String getStatus() {
            return mStatus;
        }

        public void setStatus(String status) {
            mStatus = status;
        }
    }

    /**
     * Name and address come from the company element's attributes; there are no setters, so only
     * parsing fills them.
     */
    public static class Company {

        @SerializedName("@name")
        private String mName;

        @SerializedName("@address")
        private String mAddress;

        public Company() {
        }

        public String getName() {
            return mName;
        }

        public String getAddress() {
            return mAddress;
        }
    }

    /**
     * Wrapper for parklist; each park child becomes one Park.
     */
    public static class ParkList{
        @SerializedName("park")
        private List<Park> mParkList;

        public List<Park> getParkList(){
            return mParkList;
        }
    }

    public static class Park{
        /**
         * The id attribute is parsed into an int; a non-numeric value makes Gson throw
         * JsonSyntaxException during the parse.
         */
        @SerializedName("@id")
        private int mId;

        @SerializedName("@address")
        private String mAddress;

         public Park(){}

        public int getId() {
            return mId;
        }

         public void setId(int id){
             mId = id;
         }

        public String getAddress() {
            return mAddress;
        }

        public void setAddress(String address){
            mAddress = address;
        }
    }

    /**
     * Wrapper for supplementlist; each supplementvalue child yields one Supplement holding only
     * its values attribute.
     */
    public static class SupplementList{
        @SerializedName("supplementvalue")
        private List<Supplement> mSupplementList;

        public List<Supplement> getSupplementList(){
            return mSupplementList;
        }
    }

    public static class Supplement{
        @SerializedName("@values")
        private String values;

        public String getValues() {
            return values;
        }

        public void setValues(String values) {
            this.values = values;
        }
    }

    /**
     * Wrapper for oilcompanylist; each oilcompanyvalue child becomes one OilCompany.
     */
    public static class OilCompanyList{
        @SerializedName("oilcompanyvalue")
        private List<OilCompany> mOilCompanies;

        public List<OilCompany> getOilCompanies() {
            return mOilCompanies;
        }
    }

    public static class OilCompany {
        @SerializedName("@values")
        private  String values;

        public String getValues() {
            return values;
        }

        public void setValues(String values) {
            this.values = values;
        }
    }

    public static class CostCenterList{
        @SerializedName("costcentervalue")
        private List<CostCenter> mCostCenters;

        public List<CostCenter> getCostCenterList(){
            return mCostCenters;
        }
    }

    /**
     * Serves as an AutomCompleteData entry: description is the text shown, and the values
     * attribute doubles as the id.
     */
    public static class CostCenter implements AutomCompleteData{
        @SerializedName("@description")
        private String description;

        @SerializedName("@values")
        private String values;


        @Override
        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getValues() {
            return values;
        }

        public void setValues(String values) {
            this.values = values;
        }

        /**
         * Returns the same string as getValues, so two cost centers with equal values attributes
         * also share an id.
         */
        @Override
        public String getId() {
            return values;
        }
    }
}
