/*
 * Holds one month option of a service package as plain fields, with its optional gift in the
 * nested GiftDto. Prices and the month are kept as strings while the day count is an int, so any
 * arithmetic on the strings needs parsing first.
 */
package com.ixrarel.doctor.business.diss.bean;



/**
 * A month option of a service package; giftDto is set when the option comes with a gift.
 */
public class ServiceItemDto {
    private int id;
    private String basePrice;
    /**
     * Stored as an int, unlike effectiveMonth, which is a string; the two are set separately and
     * nothing here keeps them consistent.
     */
    private int effectiveDay;
    private String effectiveMonth;
    private String servpUrl;
    private GiftDto giftDto;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public int getEffectiveDay() {
        return effectiveDay;
    }

    public void setEffectiveDay(int effectiveDay) {
        this.effectiveDay = effectiveDay;
    }

    public String getEffectiveMonth() {
        return effectiveMonth;
    }

    public void setEffectiveMonth(String effectiveMonth) {
        this.effectiveMonth = effectiveMonth;
    }

    public String getServpUrl() {
        return servpUrl;
    }

    public void setServpUrl(String servpUrl) {
        this.servpUrl = servpUrl;
    }

    public GiftDto getGiftDto() {
        return giftDto;
    }

    public void setGiftDto(GiftDto giftDto) {
        this.giftDto = giftDto;
    }

    /**
     * Static nested, so a gift can be created without an enclosing ServiceItemDto; it carries only
     * its text.
     */
    public static class GiftDto {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
