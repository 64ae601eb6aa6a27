package com.norravex.business.health.laya;

/**
 * Text lines of the Laya three-in-one meter. A line names a command by its constant's name without
 * the underscores, in any case ("TextOver" or "TEXTOVER" is TEXT_OVER). A command that needs an
 * argument takes the next line as its value: the test's countdown in seconds for the four strip
 * types, the reading times 100 for TEXT_OVER.
 */
public enum LaYaCommand {
    BLOOD_SUGAR(true, "血糖"),
    URIC_ACID(true, "尿酸"),
    CHOLESTEROL(true, "总胆固醇"),
    BLOOD_KETONE(true, "血酮"),
    TEXT_PAPER_IN(false, "试纸插入"),
    TEXT_PAPER_OUT(false, "试纸拔出"),
    DROP_LIQUID(false, "血液滴入"),
    TEXT_OVER(true, "检测完成"),
    ERR2(false, "试纸过期");

    private final boolean needArg;
    private final String desc;

    LaYaCommand(boolean needArg, String desc) {
        this.needArg = needArg;
        this.desc = desc;
    }

    public boolean isNeedArg() {
        return needArg;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * The command a line names, or null for any other line.
     */
    public static LaYaCommand getCommand(String line) {
        String text = line.trim();
        for (LaYaCommand command : values()) {
            if (command.name().replace("_", "").equalsIgnoreCase(text)) {
                return command;
            }
        }
        return null;
    }
}
