package expense;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

//// Session-scoped managed bean named expenseProcessingBean.
@ManagedBean(name="expenseProcessingBean")
@SessionScoped
public class ExpenseProcessingBean implements Serializable {
    private Date expenseDate; // Date of expense
    /**
     * Null until set, and addExpense fails on null. confirmExpense resets it to zero rather than
     * null.
     */
    private BigDecimal expenseAmount; // Amount of expense
    private String reason; // Reason for expense
    private String details; // Additional details about expense

    public ExpenseProcessingBean() {
        // Initialize date to current date
        expenseDate = new Date();
    }

    public Date getExpenseDate() {
        return expenseDate;
    }

    public void setExpenseDate(final Date expenseDate) {
        this.expenseDate = expenseDate;
    }

    public BigDecimal getExpenseAmount() {
        return expenseAmount;
    }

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

    //// Store the entered expense in the session and return an outcome
    //// string that depends on whether the amount exceeds 100.
    public String addExpense() {
        // Create a new object referencing this expense
        ExpenseBean exp = new ExpenseBean();
        // expenseAmount must be set before this call, because the comparison below dereferences
        // it. An amount of exactly 100 takes the second outcome.
        exp.setExpenseAmount(expenseAmount);
        exp.setExpenseDate(expenseDate);
        // Details are not copied here; addDetails sets them on the stored expense later.
        exp.setReason(reason);

        // Add this expense to session so that it may be 
        // retrieved later.
        final ExternalContext context =
                FacesContext.getCurrentInstance().getExternalContext();
        // Replaces any earlier expense stored under this key that was never confirmed.
        context.getSessionMap().put("curExpense", exp);

        // Amounts above 100 lead to a different outcome.
        if (expenseAmount.doubleValue() > 100.0)
            // Return placeholder text.
            return "****placeholder1****";
        else
            // Return placeholder text.
            return "****placeholder2****";
    }

    //// Record the additional details on the expense stored in the session
    //// and return an outcome string.
    public String addDetails() {
        // Retrieve current expense from session and record the details.
        final ExternalContext context =
                FacesContext.getCurrentInstance().getExternalContext();
        // Needs addExpense to have run first in this session. After confirmExpense removes the
        // entry, get returns null and setDetails throws a NullPointerException.
        final ExpenseBean exp = (ExpenseBean) context.getSessionMap().get("curExpense");
        exp.setDetails(details);

        // Return placeholder text.
        return "****placeholder3****";
    }

    /**
     * Prints the current expense, removes it from the session and
     * clears the amount, reason and details of this bean.
     */
    public String confirmExpense() {
        // Retrieve current expense from session.
        final ExternalContext context =
                FacesContext.getCurrentInstance().getExternalContext();
        // If no expense is stored, exp is null and "null" is printed without an exception.
        final ExpenseBean exp = (ExpenseBean) context.getSessionMap().get("curExpense");

        // Present the expense.
        System.out.println("Submitting expense: " + exp);

        // Remove the current expense from session
        context.getSessionMap().remove("curExpense");

        // Clear the amount, reason and details; the date is kept
        expenseAmount = BigDecimal.ZERO;
        reason = "";
        details = "";

        // Return placeholder text.
        return "****placeholder4****";
    }
}
