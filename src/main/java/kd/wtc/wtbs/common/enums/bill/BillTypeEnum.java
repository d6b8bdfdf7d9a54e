/*
 * Bill kinds with the names used in messages, e.g. "overtime bill".
 */
package kd.wtc.wtbs.common.enums.bill;

public enum BillTypeEnum {
    OVERTIMEBILL("overtime bill");

    private final String billName;

    BillTypeEnum(String billName) {
        this.billName = billName;
    }

    public String getBillName() {
        return billName;
    }
}
