package app.ecg.usb;

public enum Sex {
  MALE("MALE", "男"),
  FEMALE("FEMALE", "女"),
  SECRITY("SECRITY", "保密");

  public final String label;

  /**
   * Instantiates a new sex.
   *
   * @param label the label
   * @param voice the display text
   */
  Sex(String label, String voice) {
    this.label = label;
  }

  @Override
  public String toString() {
    return label;
  }
}
