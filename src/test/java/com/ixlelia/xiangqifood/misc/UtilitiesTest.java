/*
 * Checks small helpers that need no server: number formatting and validation, amounts in Chinese
 * capitals, city ordering by pinyin, and copying a database file into place. Each test gives only
 * inputs and expected outputs, so the cases also record how each helper treats odd input such as
 * non-numeric text, a bare fraction or a leading zero.
 */
package com.ixlelia.xiangqifood.misc;

import android.database.sqlite.SQLiteDatabase;

import com.ixlelia.xiangqifood.AppTestCase;
import com.ixlelia.xiangqifood.entity.CityData;
import com.ixlelia.xiangqifood.ui.myview.city.PinyinComparator;
import com.ixlelia.xiangqifood.util.datautil.DBHelper;
import com.ixlelia.xiangqifood.util.datautil.SDUtil;
import com.ixlelia.xiangqifood.util.stringutil.NumUtil;
import com.ixlelia.xiangqifood.util.stringutil.StringToChineseNumUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UtilitiesTest extends AppTestCase {

    @Test
    public void numbersAreGroupedPaddedAndChecked() {
        // Digits are grouped in threes leftward from the decimal point, and the fraction stays as
        // given: 1234567 becomes 1,234,567, with .5 appended.
        assertEquals("1,234,567.5", NumUtil.FormatNum("1234567.5"));
        // Text that is not a number comes back unchanged rather than failing.
        assertEquals("十二", NumUtil.FormatNum("十二"));
        // Unlike FormatNum, the fraction is padded to two places, so .5 becomes .50.
        assertEquals("1,234.50", NumUtil.SuperFormat("1234.5"));
        assertEquals("0.25", NumUtil.addZero(".25"));
        assertEquals("5.00", NumUtil.addNumZero("5"));
        // An 11-digit number keeps its first four and last three digits, and the middle four,
        // 5678, become asterisks.
        assertEquals("1234****901", NumUtil.addAsterisk("12345678901"));
        assertTrue(NumUtil.checkAmount("12.34"));
        // A leading zero before further integer digits makes the amount invalid.
        assertFalse(NumUtil.checkAmount("012"));
        assertTrue(NumUtil.isMobile("13812345678"));
        // A non-digit character makes the number invalid, and so does a second digit of 2 on the
        // next line, while 138… passes.
        assertFalse(NumUtil.isMobile("1|812345678"));
        assertFalse(NumUtil.isMobile("12812345678"));
    }

    @Test
    public void amountsAreWrittenInChineseCapitals() {
        assertEquals("壹佰贰拾叁", StringToChineseNumUtil.ToChinese("123"));
        assertEquals("玖", StringToChineseNumUtil.ToChinese("9"));
        // Only the integer part 45678 is spelled out, and the .90 fraction adds nothing to the
        // expected text.
        assertEquals("肆万伍仟陆佰柒拾捌", StringToChineseNumUtil.ToChinese("45678.90"));
    }

    @Test
    public void citiesSortByPinyinWithOthersLast() {
        List<CityData.CityListBean> cities = new ArrayList<CityData.CityListBean>();
        for (String pinyin : new String[]{"#", "hangzhou", "Changsha", "beijing"}) {
            CityData.CityListBean city = new CityData.CityListBean();
            city.setPinyin(pinyin);
            cities.add(city);
        }
        // The expected order ignores letter case, so Changsha sits between beijing and hangzhou,
        // and "#" comes after every letter.
        Collections.sort(cities, new PinyinComparator());
        assertEquals("beijing Changsha hangzhou #", cities.get(0).getPinyin() + " " + cities.get(1).getPinyin() + " "
                + cities.get(2).getPinyin() + " " + cities.get(3).getPinyin());
    }

    @Test
    public void aCopiedDatabaseIsWrittenAndReadBackInTheAppsOwnFolder() throws Exception {
        // an SD card is there, but the database stays in the app's own folder
        SDUtil.SDstate = true;
        // The file handed to CopyDataBaseFileFromAssets holds only an empty city table, so any row
        // read back must come from the insert below.
        File asset = new File(RuntimeEnvironment.getApplication().getCacheDir(), "asset.db");
        SQLiteDatabase source = SQLiteDatabase.openOrCreateDatabase(asset, null);
        source.execSQL("create table city (id text, city_name text)");
        source.close();
        DBHelper helper = DBHelper.getInstance(RuntimeEnvironment.getApplication(), DBHelper.DB_NAME, null, 1);
        helper.CopyDataBaseFileFromAssets(DBHelper.DB_NAME, asset);
        helper.Execute("insert into city values ('430100', '长沙')");
        // Column 0 is read without moving the cursor, so this relies on Query returning a cursor
        // already on its first row.
        assertEquals("长沙", helper.Query("select city_name from city where id = '430100'").getString(0));
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath(DBHelper.DB_NAME).exists());
        assertFalse(new File(SDUtil.SDPath, DBHelper.DB_NAME).exists());
    }
}
