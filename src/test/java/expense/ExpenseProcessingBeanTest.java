/*
 * Tests ExpenseProcessingBean by mocking FacesContext so that its session map is a plain HashMap,
 * and then checking what the bean stores under curExpense. The static mock is opened before each
 * test and closed after it.
 */
package expense;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockito.MockedStatic;

public class ExpenseProcessingBeanTest {
    /**
     * The mocked ExternalContext returns this map, so whatever the bean puts in or removes from
     * the session lands here.
     */
    private final Map<String, Object> session = new HashMap<>();
    private final ExpenseProcessingBean bean = new ExpenseProcessingBean();
    private MockedStatic<FacesContext> faces;

    @Before
    public void setUp() {
        final FacesContext context = mock(FacesContext.class);
        final ExternalContext external = mock(ExternalContext.class);
        when(context.getExternalContext()).thenReturn(external);
        when(external.getSessionMap()).thenReturn(session);
        faces = mockStatic(FacesContext.class);
        // Until closed, every FacesContext.getCurrentInstance call on this thread returns the mock
        // context.
        faces.when(FacesContext::getCurrentInstance).thenReturn(context);
    }

    @After
    public void tearDown() {
        // Without this close, the next test's mockStatic on FacesContext fails, because a static
        // mock is still registered on the thread.
        faces.close();
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    private ExpenseBean stored() {
        return (ExpenseBean) session.get("curExpense");
    }

    @Test
    public void addExpenseStoresItAndBranchesOnAmountAbove100() {
        bean.setExpenseDate(new Date(0));
        bean.setExpenseAmount(new BigDecimal("150.50"));
        bean.setReason("Hotel");
        assertEquals("****placeholder1****", bean.addExpense());
        assertEquals(new BigDecimal("150.50"), stored().getExpenseAmount());
        assertEquals(new Date(0), stored().getExpenseDate());
        assertEquals("Hotel", stored().getReason());

        // An amount of exactly 100 must give a different outcome from 150.50, which pins the
        // boundary: 100 does not count as above 100.
        bean.setExpenseAmount(new BigDecimal("100"));
        assertEquals("****placeholder2****", bean.addExpense());
    }

    @Test
    public void addDetailsRecordsThemOnTheStoredExpense() {
        bean.setExpenseAmount(new BigDecimal("150"));
        // addExpense runs first so that a stored expense exists for the details to be recorded on.
        bean.addExpense();
        bean.setDetails("Two nights");
        assertEquals("****placeholder3****", bean.addDetails());
        assertEquals("Two nights", stored().getDetails());
    }

    @Test
    public void confirmExpenseRemovesItAndClearsTheForm() {
        bean.setExpenseAmount(new BigDecimal("40"));
        bean.setReason("Taxi");
        bean.setDetails("Airport");
        bean.addExpense();
        assertEquals("****placeholder4****", bean.confirmExpense());
        assertFalse(session.containsKey("curExpense"));
        // After confirming, the form fields are reset to zero and empty strings, not to null.
        assertEquals(BigDecimal.ZERO, bean.getExpenseAmount());
        assertEquals("", bean.getReason());
        assertEquals("", bean.getDetails());
    }
}
