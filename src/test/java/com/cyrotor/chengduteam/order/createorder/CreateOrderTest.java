/*
 * Tests the booking form through Booking, which opens the form for a customer phone, fills and
 * sends it, and after each test removes the orders booked. The tests cover a guest taken from the
 * live-in list and the order stored from it, the booker filled from a picked contact answered by a
 * registered ContentProvider, field validation, the leave dialog on back, an unpaid order made
 * elsewhere offered instead of a new one, and two rooms each given a guest. Orders are read back
 * by phone, and every test uses its own phone.
 */
package com.cyrotor.chengduteam.order.createorder;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.hotel.HotelDetail;
import com.cyrotor.chengduteam.my.lievein.LieveInActivity;
import com.cyrotor.chengduteam.order.Booking;
import com.cyrotor.chengduteam.testing.AppDriver;
import com.cyrotor.chengduteam.testing.TestBackend;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.TestData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateOrderTest {

    /**
     * Booking is handed this driver, so its steps and the assertions act on one activity stack.
     */
    private final AppDriver driver = new AppDriver();
    private final Booking booking = new Booking(driver);

    /**
     * Runs after every test, failed ones included: the driver is closed first, then the orders
     * booked are removed from the backend.
     */
    @After
    public void closeAndFreeTheRoom() {
        driver.close();
        booking.removeOrders();
    }

    /**
     * Orders the backend holds for this customer phone, as JSON objects whose fields the tests
     * compare.
     */
    private List<JsonObject> orders(String phone) {
        return TestData.orders(TestBackend.server(), phone);
    }

    @Test
    public void theBookButtonsStayWithAGuestFromTheLiveInListIsStoredAndOpensThePayScreen() {
        String phone = "13900000901";
        booking.openOrderForm(phone);
        assertEquals("青城山·云栖山居", driver.text(R.id.tvHotelName));
        assertEquals("云栖山居", driver.text(R.id.tvHotelSmallName));
        assertEquals("A101(大床房)", driver.text(R.id.tvRoomNumberInfo));
        assertEquals(booking.hotelMoney, driver.text(R.id.tvMoney));
        // The guest is added to the backend after the form opened; the live-in list opened below
        // is what loads it.
        TestData.addReservation(TestBackend.server(), phone, "王五", "510104199001010011", "13900000911");

        // The live-in list: the guest is ticked and confirmed.
        driver.click(R.id.addContractGroup);
        driver.settle();
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof LieveInActivity);
        RecyclerView rows = driver.top().findViewById(R.id.recyclerView);
        // The reservation added above sits at adapter position 1; the click goes to the parent of
        // tvReightInfo rather than the text itself, and that confirms the choice and returns to
        // the form.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llItemClick).performClick();
        ((View) driver.top().findViewById(R.id.tvReightInfo).getParent()).performClick();
        driver.settle();
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof CreateOrderActivity);
        List<String> texts = driver.texts();
        assertTrue(texts.toString(), texts.contains("入住人1：王五") && texts.contains("入住房间：A101"));

        // submit fills booker name and phone and sends; the pay screen is expected on top
        // afterwards.
        booking.submit("张三", phone);
        List<JsonObject> orders = orders(phone);
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0);
        // stauts keeps the backend's spelling; 0 is also the status this class gives an order
        // waiting for payment.
        assertEquals("0", order.get("stauts").getAsString());
        assertEquals("张三", order.get("customerName").getAsString());
        assertEquals(phone, order.get("customerPhone").getAsString());
        assertEquals(booking.hotelMoney, order.get("bookingMoney").getAsString());
        // The first room of the order carries the room id of A101 and the guest chosen from the
        // live-in list.
        JsonObject room = order.getAsJsonArray("rooms").get(0).getAsJsonObject();
        assertEquals("101101", room.get("roomId").getAsString());
        assertEquals("王五", room.getAsJsonArray("customers").get(0).getAsJsonObject().get("customerName").getAsString());
        // The pay screen now on top carries the new order's id as its orderId extra, tying it to
        // the stored order.
        assertEquals(order.get("id").getAsString(), driver.top().getIntent().getStringExtra("orderId"));
    }

    /**
     * The phone's contacts, as the contacts app's provider answers: one person, 赵六.
     */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Answers two kinds of query: a URI under the phone-number table returns contact 7's
         * number only when the first selection argument is 7, else an empty cursor with the same
         * columns; every other URI returns the one contact row, id 7 named 赵六.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Compared as strings with startsWith, so a phone URI carrying further path segments
            // still counts as a phone query.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER});
                if ("7".equals(args[0])) {
                    // Stored with spaces; the form later showing 13900000912 means the spaces are
                    // dropped before display.
                    phones.addRow(new Object[]{"7", "139 0000 0912"});
                }
                return phones;
            }
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            contact.addRow(new Object[]{"7", "赵六"});
            return contact;
        }

        /**
         * The remaining operations do nothing: no type, no row inserted, and zero rows deleted or
         * updated.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPickedContactFillsTheBookerOnceTheContactsPermissionIsGiven() {
        booking.openOrderForm("13900000902");
        // Registered after the form is up and before the contact button is tapped, so the app's
        // contact queries reach Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Activity form = driver.top();
        String[] permissions = {Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS};

        // Refused: the screen asks for the permission in the settings.
        driver.click(R.id.ivContractPerson);
        // Denies the runtime request; the form then shows the hint read from
        // read_contract_permissiondone, which tvCancle closes.
        driver.answerPermissions(false);
        driver.settle();
        assertTrue(driver.texts().contains(form.getString(R.string.read_contract_permissiondone)));
        driver.click(R.id.tvCancle);

        // Given: the contacts app opens, and the person picked there fills name and phone.
        shadowOf(form.getApplication()).grantPermissions(permissions);
        driver.click(R.id.ivContractPerson);
        driver.settle();
        // The result is delivered by hand with the pick intent the form started; its data URI ends
        // in contact 7, so both queries above answer with 赵六 and his number.
        Intent pick = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        driver.settle();
        assertEquals("赵六", driver.text(R.id.etNmae));
        assertEquals("13900000912", driver.text(R.id.etPhone));
    }

    @Test
    public void aNonChineseNameABadPhoneOrAnUntickedAgreementIsRefusedWithItsMessage() {
        String phone = "13900000903";
        booking.openOrderForm(phone);
        // Each step fixes the previous error and leaves the next, so the three toasts come as
        // name, then phone, then agreement.
        driver.type(R.id.etNmae, "Zhang");
        driver.type(R.id.etPhone, phone);
        driver.click(R.id.ctvorderwrite);
        assertEquals("请输入正确的中文姓名", ShadowToast.getTextOfLatestToast());

        driver.type(R.id.etNmae, "张三");
        // Ten digits, one short of the eleven of the valid phone above.
        driver.type(R.id.etPhone, "1390000090");
        driver.click(R.id.ctvorderwrite);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        // The agreement box is never ticked in this test, so the third tap still fails.
        driver.type(R.id.etPhone, phone);
        driver.click(R.id.ctvorderwrite);
        assertEquals("用户需同意地球仓入住协议", ShadowToast.getTextOfLatestToast());

        driver.settle();
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof CreateOrderActivity);
        // None of the three refused taps stored an order for this phone.
        assertTrue(orders(phone).isEmpty());
    }

    @Test
    public void backAsksWhetherToLeaveFirst() {
        booking.openOrderForm("13900000904");
        driver.top().onBackPressed();
        driver.settle();
        assertTrue(driver.texts().contains("订单尚未完成，确定要离开吗？"));
        // tvOrderNow keeps the booker on the form and closes the dialog; the second back uses
        // cancle_order, which leaves the form for the hotel detail screen.
        driver.click(R.id.tvOrderNow);
        driver.settle();
        assertNull(driver.dialog());
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof CreateOrderActivity);

        driver.top().onBackPressed();
        driver.settle();
        driver.click(R.id.cancle_order);
        driver.settle();
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof HotelDetail);
    }

    @Test
    public void anOrderMadeMeanwhileThatWaitsForPaymentIsOfferedInsteadOfANewOne() {
        String phone = "13900000905";
        booking.openOrderForm(phone);
        // The same customer's other order, made on another device after this form opened.
        String other = TestData.addOrder(TestBackend.server(), phone, "0", java.time.LocalDate.now());
        booking.sendForm("张三", phone);
        // The answer to sending comes back later, so the test polls for the dialog's text instead
        // of settling once.
        TestBackend.waitFor(() -> driver.texts().contains("您有一笔待支付的订单，请先完成支付"));
        driver.settle();
        // Still one order, and it is the one added above: sending did not create a second.
        assertEquals(1, orders(phone).size());
        assertEquals(other, orders(phone).get(0).get("id").getAsString());
        // Not now: the form closes.
        driver.click(R.id.cancle_order);
        driver.settle();
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof HotelDetail);
    }

    @Test
    public void withTwoRoomsEachGuestIsPutInARoomBeforeTheOrderIsTaken() {
        String phone = "13900000906";
        // The room list names two rooms, each as number and id joined by an underscore: A101 with
        // 101101 and B201 with 101201.
        booking.openOrderForm(phone, "A101_101101,B201_101201");
        TestData.addReservation(TestBackend.server(), phone, "王五", "510104199001010011", "13900000911");
        TestData.addReservation(TestBackend.server(), phone, "赵六", "510104199202020022", "13900000912");
        driver.click(R.id.addContractGroup);
        driver.settle();
        RecyclerView rows = driver.top().findViewById(R.id.recyclerView);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llItemClick).performClick();
        // Running the looper between the two ticks lets the first one be handled before the second
        // row is clicked.
        driver.run(100);
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.llItemClick).performClick();
        ((View) driver.top().findViewById(R.id.tvReightInfo).getParent()).performClick();
        driver.settle();

        booking.sendForm("张三", phone);
        // Neither guest is placed in a room yet, so the form refuses with this toast and takes no
        // order.
        assertEquals("提示您还有房间未选择入住人〜", ShadowToast.getTextOfLatestToast());

        // Each guest's row offers the two rooms: 王五 to B201, 赵六 to A101.
        ViewGroup guests = driver.top().findViewById(R.id.llContractItemGroup);
        // Children 0 and 2 are the two guests' rows; child 1 between them is not a guest row and
        // is left alone.
        chooseRoom(guests.getChildAt(0), "B201");
        chooseRoom(guests.getChildAt(2), "A101");
        assertEquals("B201", ((TextView) guests.getChildAt(0).findViewById(R.id.choiseRoom)).getText().toString());
        driver.click(R.id.ctvorderwrite);
        TestBackend.waitFor(() -> !orders(phone).isEmpty());
        driver.settle();
        JsonObject order = orders(phone).get(0);
        // One night and two rooms; the money still equals booking.hotelMoney.
        assertEquals("1晚/2间", order.get("bookingRoom").getAsString());
        assertEquals(booking.hotelMoney, order.get("bookingMoney").getAsString());
        for (JsonElement room : order.getAsJsonArray("rooms")) {
            String guest = room.getAsJsonObject().getAsJsonArray("customers").get(0).getAsJsonObject().get("customerName").getAsString();
            // The room with id 101201 is B201 and must hold 王五; the other, A101, holds 赵六.
            assertEquals(room.getAsJsonObject().get("roomId").getAsString().equals("101201") ? "王五" : "赵六", guest);
        }
    }

    /**
     * Opens the guest row's room picker and taps the room with that number in it. The picker lists
     * the rooms in the order their details arrived.
     */
    private void chooseRoom(View guestRow, String room) {
        guestRow.findViewById(R.id.llChoiseRoomGroup).performClick();
        driver.settle();
        // The room list is a popup window, found as the latest popup the application opened.
        ViewGroup picker = (ViewGroup) shadowOf(driver.top().getApplication()).getLatestPopupWindow().getContentView();
        // Starts at 1, so child 0 is never clicked; every later child whose text equals the room
        // is clicked.
        for (int i = 1; i < picker.getChildCount(); i++) {
            if (((TextView) picker.getChildAt(i)).getText().toString().equals(room)) {
                picker.getChildAt(i).performClick();
            }
        }
        driver.settle();
    }
}
