/*
 * Holds one expense's date, amount, reason and details as a mutable Serializable value, so it can
 * be placed in a session map; every field starts null and changes only through its setter.
 */
package expense;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

//// An expense as entered, kept in the session as curExpense.
public class ExpenseBean implements Serializable {
    private Date expenseDate; // Date of expense
    private BigDecimal expenseAmount; // Amount of expense
    private String reason; // Reason for expense
    private String details; // Additional details about expense

    public Date getExpenseDate() {
        return expenseDate;
    }

    public void setExpenseDate(final Date expenseDate) {
        this.expenseDate = expenseDate;
    }

    public BigDecimal getExpenseAmount() {
        return expenseAmount;
    }

    /**
     * The amount is stored exactly as given, so its scale is kept: under BigDecimal equals, 150.50
     * and 150.5 are not equal.
     */
    public void setExpenseAmount(final BigDecimal expenseAmount) {
        this.expenseAmount = expenseAmount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(final String reason) {
        this.reason = reason;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(final String details) {
        this.details = details;
    }

    @Override
    public String toString() {
        // Null fields print as the word null, so a fresh bean gives date=null, amount=null,
        // reason=null, details=null.
        return "date=" + expenseDate + ", amount=" + expenseAmount + ", reason=" + reason
                + ", details=" + details;
    }
}
