/*
 * Opens the live-in picker over the main screen for a logged-in customer whose persons are added
 * at the server through TestData, then taps rows, the title's right text, and the add and edit
 * screens. Picks live in the ChoiseRoomType singleton between openings, so openPicker clears it
 * first, and the reopening tests rely on it staying filled in between. Rows are read from laid-out
 * list children as their name, phone and ID card texts, with a leading asterisk for a picked row,
 * and are compared with the server's reservations.
 */
package com.cyrotor.chengduteam.my.lievein;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.main.MainActivity;
import com.cyrotor.chengduteam.my.addlieveininfo.AddLieveInInfoActivity;
import com.cyrotor.chengduteam.my.lievein.bean.LieveInContract;
import com.cyrotor.chengduteam.my.lievein.model.ChoiseRoomType;
import com.cyrotor.chengduteam.my.updatelieveininfo.UpdateLieveinfoActivity;
import com.cyrotor.chengduteam.testing.AppDriver;
import com.cyrotor.chengduteam.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.TestData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Live-in persons: the guest picker an order opens (here over the main screen, as the order
 * screen opens it for its rooms), and adding, editing and deleting a person from it.
 */
@RunWith(RobolectricTestRunner.class)
public class LieveInTest {

    /**
     * These are 18-character ID numbers, the length the add screen accepts; LI ends in X, so a
     * letter in the last place must pass too.
     */
    private static final String ZHANG = "510104199005010012";
    private static final String LI = "51010419920315002X";
    private static final String WANG = "510104198807070034";

    private final AppDriver driver = new AppDriver();

    /**
     * Logs the phone in, gives it these live-in persons (name, ID card, phone each) and opens the
     * picker for the rooms.
     */
    private LieveInActivity openPicker(String phone, int rooms, String... persons) {
        // The singleton would otherwise carry picks from an earlier test into this one.
        ChoiseRoomType.getInstance().clear();
        driver.launchToMain();
        driver.click(R.id.tvNotUpdate);
        driver.login(phone);
        // persons is read in triples of name, ID card and phone; a length that is not a multiple
        // of three throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < persons.length; i += 3) {
            TestData.addReservation(TestBackend.server(), phone, persons[i], persons[i + 1], persons[i + 2]);
        }
        // The main screen is on top, so it is the caller that the picker returns to.
        LieveInActivity.startActivity(driver.top(), rooms);
        driver.settle();
        return (LieveInActivity) driver.top();
    }

    /**
     * The rows as "name phone idCard", with "*" before a picked one.
     */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        RecyclerView list = driver.top().findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.name);
            if (name != null) {
                // Each TextView already includes its label, so the row string is the three label
                // texts joined by spaces.
                rows.add((picked(row) ? "*" : "") + name.getText() + " "
                        + ((TextView) row.findViewById(R.id.phone)).getText() + " " + ((TextView) row.findViewById(R.id.icCard)).getText());
            }
        }
        return rows;
    }

    private static boolean picked(View row) {
        // A row counts as picked when its select image was created from the selected drawable
        // resource, which the shadow records.
        return shadowOf(((ImageView) row.findViewById(R.id.ivSelect)).getDrawable()).getCreatedFromResId() == R.drawable.lieve_person_selected;
    }

    private View row(String name) {
        RecyclerView list = driver.top().findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.name);
            // Names are shown after a label prefix, so the match adds that prefix.
            if (title != null && title.getText().toString().equals("姓名：" + name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name + " in " + rows());
    }

    private void tap(View view) {
        assertTrue(view.isShown());
        view.performClick();
        driver.settle();
    }

    /**
     * The title bar's right-hand text (confirm, delete): its frame takes the tap.
     */
    private void tapTitleRight() {
        tap((View) driver.top().findViewById(R.id.tvReightInfo).getParent());
    }

    /**
     * The list's header: how many are picked of how many may be.
     */
    private String header() {
        for (String text : driver.texts()) {
            // The header is found by its fixed prefix, because the counts after it change.
            if (text.startsWith("请选择入住人（")) {
                return text;
            }
        }
        throw new AssertionError("no header in " + driver.texts());
    }

    private void fill(String name, String idCard, String phone) {
        driver.type(R.id.etName, name);
        driver.type(R.id.etIdNumber, idCard);
        driver.type(R.id.etPhone, phone);
        // The add and edit screens share these field ids and the save button, so fill serves both.
        driver.click(R.id.ctvSave);
        driver.settle();
    }

    @Test
    public void pickingAllowsTwoGuestsARoomAndReturnsThemToTheCaller() {
        LieveInActivity picker = openPicker("13900001301", 1,
                "张三", ZHANG, "13800000011", "李四", LI, "13800000012", "王五", WANG, "13800000013");
        // One room allows two persons, so the limit reads 2; two rooms give 4, as the add test
        // shows.
        assertEquals("请选择入住人（0/2)", header());
        assertEquals(Arrays.asList("姓名：张三 手机号码：13800000011 身份证号：" + ZHANG,
                "姓名：李四 手机号码：13800000012 身份证号：" + LI,
                "姓名：王五 手机号码：13800000013 身份证号：" + WANG), rows());
        tap(row("张三").findViewById(R.id.llItemClick));
        tap(row("王五").findViewById(R.id.llItemClick));
        // A third pick for one room is refused with a toast, and the first two stay picked.
        tap(row("李四").findViewById(R.id.llItemClick));
        assertEquals("每间房最多入住2人", ShadowToast.getTextOfLatestToast());
        assertEquals("请选择入住人（2/2)", header());
        // Rows stay in server order; the first and third are picked and the middle one is not.
        assertTrue(rows().get(0).startsWith("*") && !rows().get(1).startsWith("*") && rows().get(2).startsWith("*"));

        tapTitleRight();
        assertTrue(driver.top() instanceof MainActivity);
        // Confirming finishes the picker with result code 1 and leaves the picks in the singleton,
        // in the order they were picked, which here is also list order.
        assertEquals(1, shadowOf(picker).getResultCode());
        List<String> names = new ArrayList<>();
        for (LieveInContract guest : ChoiseRoomType.getInstance().getContractList()) {
            names.add(guest.getCustomerName());
        }
        assertEquals(Arrays.asList("张三", "王五"), names);
    }

    @Test
    public void aRefusedExtraPickDoesNotCountWhenThePickerOpensAgain() {
        openPicker("13900001308", 1, "张三", ZHANG, "13800000011", "李四", LI, "13800000012", "王五", WANG, "13800000013");
        tap(row("张三").findViewById(R.id.llItemClick));
        tap(row("王五").findViewById(R.id.llItemClick));
        tap(row("李四").findViewById(R.id.llItemClick));
        tapTitleRight();

        // Reopened without clearing the singleton, the picker restores the two accepted picks, and
        // the refused third is not counted.
        LieveInActivity.startActivity(driver.top(), 1);
        driver.settle();
        assertEquals("请选择入住人（2/2)", header());
        assertEquals(Arrays.asList("*姓名：张三 手机号码：13800000011 身份证号：" + ZHANG,
                "姓名：李四 手机号码：13800000012 身份证号：" + LI,
                "*姓名：王五 手机号码：13800000013 身份证号：" + WANG), rows());
    }

    @Test
    public void confirmingWithNobodyPickedIsRefused() {
        openPicker("13900001302", 1, "张三", ZHANG, "13800000011");
        // With nobody picked, confirm only shows a toast and the picker stays open.
        tapTitleRight();
        assertEquals("您还未选择入住人", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof LieveInActivity);
    }

    @Test
    public void aPersonAddedFromAnEmptyListIsSavedAndPicked() {
        openPicker("13900001303", 2);
        // The add control is on the picker even when the list is empty.
        tap(driver.top().findViewById(R.id.llAddLieveInfo));
        assertTrue(driver.top() instanceof AddLieveInInfoActivity);
        fill("王五", WANG, "13800000013");
        assertTrue(driver.top() instanceof LieveInActivity);
        assertEquals(Collections.singletonList("王五 " + WANG + " 13800000013"), TestData.reservations(TestBackend.server(), "13900001303"));
        // A newly added person comes back already picked.
        assertEquals(Collections.singletonList("*姓名：王五 手机号码：13800000013 身份证号：" + WANG), rows());
        // Two rooms allow four persons, so one pick reads 1/4.
        assertEquals("请选择入住人（1/4)", header());
    }

    @Test
    public void theAddScreenChecksNameIdCardAndPhoneBeforeSaving() {
        openPicker("13900001304", 1, "张三", ZHANG, "13800000011");
        // The add control is found through the row's root view, which is the picker's window.
        tap(row("张三").getRootView().findViewById(R.id.llAddLieveInfo));
        // Each entry is a name, an ID card, a phone and the expected toast: a Latin name, a
        // one-character name, a 17-character ID, a letter inside the ID and a 10-digit phone.
        String[][] refused = {
                {"wang", WANG, "13800000013", "请填写正确的中文姓名"},
                {"王", WANG, "13800000013", "请填写正确的中文姓名"},
                {"王五", "51010419880707003", "13800000013", "请填写正确的身份证号码"},
                {"王五", "5101X4198807070034", "13800000013", "请填写正确的身份证号码"},
                {"王五", WANG, "1380000001", "请填写正确的11位手机号码"},
        };
        for (String[] input : refused) {
            fill(input[0], input[1], input[2]);
            // The joined input is the failure message, naming the case that failed.
            assertEquals(String.join(" ", input), input[3], ShadowToast.getTextOfLatestToast());
            assertTrue(driver.top() instanceof AddLieveInInfoActivity);
        }
        // The server still has only the person given at open, so no refused input reached it.
        assertEquals(1, TestData.reservations(TestBackend.server(), "13900001304").size());
    }

    @Test
    public void anEditIsSavedAndShownInTheList() {
        openPicker("13900001305", 1, "张三", ZHANG, "13800000011");
        tap(row("张三").findViewById(R.id.cflUpdate));
        assertTrue(driver.top() instanceof UpdateLieveinfoActivity);
        // The edit screen opens filled with the person's current data.
        assertEquals("13800000011", driver.text(R.id.etPhone));
        fill("张三丰", ZHANG, "13800000099");
        assertEquals("修改入住人信息成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof LieveInActivity);
        assertEquals(Collections.singletonList("张三丰 " + ZHANG + " 13800000099"), TestData.reservations(TestBackend.server(), "13900001305"));
        assertEquals(Collections.singletonList("姓名：张三丰 手机号码：13800000099 身份证号：" + ZHANG), rows());
    }

    @Test
    public void deleteAsksFirstThenRemovesThePerson() {
        openPicker("13900001306", 1, "张三", ZHANG, "13800000011", "李四", LI, "13800000012");
        tap(row("李四").findViewById(R.id.cflUpdate));
        // On the edit screen the title's right text is delete; the dialog from this first tap is
        // cancelled.
        tapTitleRight();
        driver.click(R.id.tvCancle);
        assertNull(driver.dialog());
        assertEquals(2, TestData.reservations(TestBackend.server(), "13900001306").size());

        tapTitleRight();
        driver.click(R.id.tvDelete);
        driver.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // 1.6 s of simulated time passes so the edit screen has closed back to the picker before
        // the list is read.
        driver.run(1600);
        driver.settle();
        assertTrue(driver.top() instanceof LieveInActivity);
        assertEquals(Collections.singletonList("张三 " + ZHANG + " 13800000011"), TestData.reservations(TestBackend.server(), "13900001306"));
        assertEquals(Collections.singletonList("姓名：张三 手机号码：13800000011 身份证号：" + ZHANG), rows());
        // The person who remains is not picked after the delete.
        assertFalse(rows().get(0).startsWith("*"));
    }

    @Test
    public void aPickedPersonDeletedDoesNotCountWhenThePickerOpensAgain() {
        openPicker("13900001307", 1, "张三", ZHANG, "13800000011", "李四", LI, "13800000012", "王五", WANG, "13800000013");
        tap(row("张三").findViewById(R.id.llItemClick));
        tap(row("李四").findViewById(R.id.llItemClick));
        // The second person is picked first and then deleted from the edit screen.
        tap(row("李四").findViewById(R.id.cflUpdate));
        tapTitleRight();
        driver.click(R.id.tvDelete);
        driver.run(1600);
        driver.settle();
        // The freed place goes to the third person, so the picks at confirm are the first and the
        // third.
        tap(row("王五").findViewById(R.id.llItemClick));
        tapTitleRight();
        assertTrue(driver.top() instanceof MainActivity);

        LieveInActivity.startActivity(driver.top(), 1);
        driver.settle();
        // On reopening, the deleted person's earlier pick is not counted: the header reads two of
        // two, for the first and third persons.
        assertEquals("请选择入住人（2/2)", header());
        assertEquals(Arrays.asList("*姓名：张三 手机号码：13800000011 身份证号：" + ZHANG,
                "*姓名：王五 手机号码：13800000013 身份证号：" + WANG), rows());
    }
}
