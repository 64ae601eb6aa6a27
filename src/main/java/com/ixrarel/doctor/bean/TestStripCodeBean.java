/*
 * Holds one test-strip result as plain mutable data: top-level status fields (code, message,
 * statusCode, the success flag, totalNum and some text fields) wrap a single ObjectBean, which in
 * turn holds a list of DetectionIndexReferenceDtosBean entries and one TestStripBatchDtoBean.
 * Every class here has only private fields with a getter and setter each, the implicit constructor
 * and no checks. A reader walks getObject(), then getTestStripBatchDto() or
 * getDetectionIndexReferenceDtos(), and must handle null at each step. No state is shared between
 * instances and no call order is required; each field keeps its Java default until its setter
 * runs.
 */
package com.ixrarel.doctor.bean;

import java.util.List;

public class TestStripCodeBean {

    private String addition;
    private String code;
    private String message;
    /**
     * The only link to the detail record; it is null until setObject is called, so
     * getObject().getId() throws NullPointerException on an instance that was never filled.
     */
    private ObjectBean object;
    private String remark;
    /**
     * returnTime is kept as text; no parsing or format check happens in this class.
     */
    private String returnTime;
    private String statusCode;
    /**
     * Primitive, so an unset instance reports false rather than an absent value; it is not derived
     * from code or statusCode, and the three can disagree because each is stored on its own.
     */
    private boolean success;
    /**
     * totalNum appears at this level and again in ObjectBean and both nested beans; each is an
     * independent int, so setting one leaves the others untouched, and any unset one reads 0.
     */
    private int totalNum;

    public String getAddition() {
        return addition;
    }

    public void setAddition(String addition) {
        this.addition = addition;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Detail record held in the top-level object field. Its numeric fields are primitives, so a
     * missing value cannot be told apart from a real 0; for example, an unset deviceId and a
     * deviceId of 0 both read back as 0.
     */
    public static class ObjectBean {

        /**
         * The temperature bounds and their unit are stored as three separate ints with no
         * conversion or ordering check; nothing stops checkTemperatureMin from being set to 30
         * while checkTemperatureMax is 10.
         */
        private int checkTemperatureMax;
        private int checkTemperatureMin;
        private int checkTemperatureUnit;
        /**
         * checkTime and responseTime are each paired with a separate Unit-suffixed int. The value
         * alone does not state its scale, so a reader must take both together, e.g. checkTime 5
         * read alongside its checkTimeUnit.
         */
        private int checkTime;
        private int checkTimeUnit;
        /**
         * createTime and create_time are two distinct long fields with their own accessors;
         * writing one through setCreateTime does not change the other, so a reader must use the
         * same one the writer filled.
         */
        private long createTime;
        private long create_time;
        private int dataReadWay;
        private String detectTypeItemName;
        /**
         * Null until set. An empty list and a missing list are different states here, so callers
         * check for both before reading entries.
         */
        private List<DetectionIndexReferenceDtosBean> detectionIndexReferenceDtos;
        private int deviceId;
        private int efficacy;
        private int factoryId;
        private String factoryName;
        /**
         * goodsTypeIds is a single String, not a list; any splitting into separate ids is left to
         * the caller.
         */
        private String goodsTypeIds;
        private int id;
        /**
         * isDelete is a plain int, not a boolean; the class gives no meaning to its values beyond
         * storing them.
         */
        private int isDelete;
        /**
         * Kept as long like the two create-time fields, so values above Integer.MAX_VALUE
         * (2147483647) fit without the overflow an int field would have.
         */
        private long lastUpdateTime;
        private int medicalDeviceCertificateId;
        private String medicalDeviceCertificateName;
        private String productLicenseName;
        private int productionLicenseId;
        private int responseTime;
        private int responseTimeUnit;
        private int status;
        /**
         * Single batch record; null until setTestStripBatchDto is called.
         */
        private TestStripBatchDtoBean testStripBatchDto;
        private int testStripId;
        private String testStripName;
        private int testStripTypeId;
        private String testStripTypeName;
        private int totalNum;

        public int getCheckTemperatureMax() {
            return checkTemperatureMax;
        }

        public void setCheckTemperatureMax(int checkTemperatureMax) {
            this.checkTemperatureMax = checkTemperatureMax;
        }

        public int getCheckTemperatureMin() {
            return checkTemperatureMin;
        }

        public void setCheckTemperatureMin(int checkTemperatureMin) {
            this.checkTemperatureMin = checkTemperatureMin;
        }

        public int getCheckTemperatureUnit() {
            return checkTemperatureUnit;
        }

        public void setCheckTemperatureUnit(int checkTemperatureUnit) {
            this.checkTemperatureUnit = checkTemperatureUnit;
        }

        public int getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(int checkTime) {
            this.checkTime = checkTime;
        }

        public int getCheckTimeUnit() {
            return checkTimeUnit;
        }

        public void setCheckTimeUnit(int checkTimeUnit) {
            this.checkTimeUnit = checkTimeUnit;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public int getDataReadWay() {
            return dataReadWay;
        }

        public void setDataReadWay(int dataReadWay) {
            this.dataReadWay = dataReadWay;
        }

        public String getDetectTypeItemName() {
            return detectTypeItemName;
        }

        public void setDetectTypeItemName(String detectTypeItemName) {
            this.detectTypeItemName = detectTypeItemName;
        }

        public List<DetectionIndexReferenceDtosBean> getDetectionIndexReferenceDtos() {
            return detectionIndexReferenceDtos;
        }

        /**
         * Keeps the passed reference rather than a copy, so later changes the caller makes to that
         * list are visible through getDetectionIndexReferenceDtos(), and changes made through the
         * getter reach the caller's list.
         */
        public void setDetectionIndexReferenceDtos(List<DetectionIndexReferenceDtosBean> detectionIndexReferenceDtos) {
            this.detectionIndexReferenceDtos = detectionIndexReferenceDtos;
        }

        public int getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(int deviceId) {
            this.deviceId = deviceId;
        }

        public int getEfficacy() {
            return efficacy;
        }

        public void setEfficacy(int efficacy) {
            this.efficacy = efficacy;
        }

        public int getFactoryId() {
            return factoryId;
        }

        public void setFactoryId(int factoryId) {
            this.factoryId = factoryId;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public String getGoodsTypeIds() {
            return goodsTypeIds;
        }

        public void setGoodsTypeIds(String goodsTypeIds) {
            this.goodsTypeIds = goodsTypeIds;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public int getMedicalDeviceCertificateId() {
            return medicalDeviceCertificateId;
        }

        public void setMedicalDeviceCertificateId(int medicalDeviceCertificateId) {
            this.medicalDeviceCertificateId = medicalDeviceCertificateId;
        }

        public String getMedicalDeviceCertificateName() {
            return medicalDeviceCertificateName;
        }

        public void setMedicalDeviceCertificateName(String medicalDeviceCertificateName) {
            this.medicalDeviceCertificateName = medicalDeviceCertificateName;
        }

        public String getProductLicenseName() {
            return productLicenseName;
        }

        public void setProductLicenseName(String productLicenseName) {
            this.productLicenseName = productLicenseName;
        }

        public int getProductionLicenseId() {
            return productionLicenseId;
        }

        public void setProductionLicenseId(int productionLicenseId) {
            this.productionLicenseId = productionLicenseId;
        }

        public int getResponseTime() {
            return responseTime;
        }

        public void setResponseTime(int responseTime) {
            this.responseTime = responseTime;
        }

        public int getResponseTimeUnit() {
            return responseTimeUnit;
        }

        public void setResponseTimeUnit(int responseTimeUnit) {
            this.responseTimeUnit = responseTimeUnit;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public TestStripBatchDtoBean getTestStripBatchDto() {
            return testStripBatchDto;
        }

        public void setTestStripBatchDto(TestStripBatchDtoBean testStripBatchDto) {
            this.testStripBatchDto = testStripBatchDto;
        }

        public int getTestStripId() {
            return testStripId;
        }

        public void setTestStripId(int testStripId) {
            this.testStripId = testStripId;
        }

        public String getTestStripName() {
            return testStripName;
        }

        public void setTestStripName(String testStripName) {
            this.testStripName = testStripName;
        }

        public int getTestStripTypeId() {
            return testStripTypeId;
        }

        public void setTestStripTypeId(int testStripTypeId) {
            this.testStripTypeId = testStripTypeId;
        }

        public String getTestStripTypeName() {
            return testStripTypeName;
        }

        public void setTestStripTypeName(String testStripTypeName) {
            this.testStripTypeName = testStripTypeName;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        /**
         * One entry of the detectionIndexReferenceDtos list. All six fields are independent, and
         * code, content, name and unit are stored as text without validation.
         */
        public static class DetectionIndexReferenceDtosBean {

            private String code;
            private String content;
            private int id;
            private String name;
            private int totalNum;
            /**
             * unit is separate text from content, so a displayed reading that combines the two has
             * to be joined by the caller.
             */
            private String unit;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }

        /**
         * Batch details for one strip record. Every date here is kept as a String, so no date
         * arithmetic or expiry check happens in this class.
         */
        public static class TestStripBatchDtoBean {

            private String accessoriesContent;
            /**
             * barcode and packagingBarcode are two independent strings; nothing here ties one to
             * the other.
             */
            private String barcode;
            private String batchNumber;
            /**
             * codeFileUrl is stored exactly as given; this class neither fetches nor checks it.
             */
            private String codeFileUrl;
            /**
             * count and totalNum are separate ints with no link between them; setting count to 10
             * leaves totalNum at whatever it held, which is 0 if it was never set.
             */
            private int count;
            /**
             * expirationDate and productionDate are plain strings. Comparing them as text only
             * orders them correctly if both use the same fixed-width, most-significant-first
             * format, such as two values both written as year-month-day with padded digits.
             */
            private String expirationDate;
            private String packagingBarcode;
            private String packingSpecification;
            private String productionDate;
            private int totalNum;

            public String getAccessoriesContent() {
                return accessoriesContent;
            }

            public void setAccessoriesContent(String accessoriesContent) {
                this.accessoriesContent = accessoriesContent;
            }

            public String getBarcode() {
                return barcode;
            }

            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }

            public String getBatchNumber() {
                return batchNumber;
            }

            public void setBatchNumber(String batchNumber) {
                this.batchNumber = batchNumber;
            }

            public String getCodeFileUrl() {
                return codeFileUrl;
            }

            public void setCodeFileUrl(String codeFileUrl) {
                this.codeFileUrl = codeFileUrl;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getExpirationDate() {
                return expirationDate;
            }

            public void setExpirationDate(String expirationDate) {
                this.expirationDate = expirationDate;
            }

            public String getPackagingBarcode() {
                return packagingBarcode;
            }

            public void setPackagingBarcode(String packagingBarcode) {
                this.packagingBarcode = packagingBarcode;
            }

            public String getPackingSpecification() {
                return packingSpecification;
            }

            public void setPackingSpecification(String packingSpecification) {
                this.packingSpecification = packingSpecification;
            }

            public String getProductionDate() {
                return productionDate;
            }

            public void setProductionDate(String productionDate) {
                this.productionDate = productionDate;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }
        }
    }
}
