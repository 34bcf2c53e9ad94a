/*
 * Checks the save round trip. changeAndSave uses reflection to write a different value into every
 * instance field of MyGameData, adds pets and PK entries, and writes record 0 through GRecord. The
 * tests then reload through MyData.loadGameData and compare. The comparison uses the bytes that
 * MyGameData.write produces, so every field that write covers is checked without being named. All
 * of this runs inside GameHarness.call, on the game thread.
 */
package com.sg.synefen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GSecretUtil;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyGameData;
import com.sg.synefen.gameLogic.scene.PkInformation;

/** Progress saved by GRecord reads back through the start's loader; a first start has the defaults. */
public class SaveTest {
	/** Some value in every field (ids and advance levels small, as the data has them), then the save. */
	private static MyGameData changeAndSave() throws Exception {
		MyGameData d = MyData.gameData;
		// k starts at 7 and grows by 3 for each field, so every field gets a different number.
		int k = 7;
		for (Field f : MyGameData.class.getDeclaredFields()) {
			// Static fields belong to no single save and are skipped.
			if (Modifier.isStatic(f.getModifiers())) {
				continue;
			}
			f.setAccessible(true);
			Object v = f.get(d);
			k += 3;
			if (f.getType() == int.class) {
				// Ids and advance levels get 1, 2 or 3 (1 + k % 3) instead of k; for example, k =
				// 13 gives 2.
				boolean small = f.getName().matches("(role|mount|pet)SelectId|roleAdvance\\d");
				f.setInt(d, small ? 1 + k % 3 : k);
			} else if (f.getType() == boolean.class) {
				// Booleans are flipped, so each ends up the opposite of its default.
				f.setBoolean(d, !(Boolean) v);
			} else if (f.getType() == float.class) {
				f.setFloat(d, k + 0.5f);
			} else if (f.getType() == String.class) {
				f.set(d, "名" + k);
			} else if (v instanceof int[]) {
				int[] a = (int[]) v;
				for (int i = 0; i < a.length; i++) {
					a[i] = k + i;
				}
			}
		}
		d.getPetHave().addAll(Arrays.asList(3, 5));
		for (int i = 0; i < 2; i++) {
			d.getPkTitle().add(new PkInformation("对手" + i, i == 0, 100 + i, 200, 2, 30, true, 90, 180, 5, 6, 7, 8, 9, 60));
		}
		// The size field is set to match the two entries just added.
		d.setPkTitleSize(2);
		GSecretUtil.setGiftGet(12);
		d.setGameData();
		GRecord.writeRecord(0, d);
		return d;
	}

	private static byte[] bytes(MyGameData d) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// These bytes are the form used for comparison: two objects with the same saved state give
		// equal arrays.
		d.write(new DataOutputStream(out));
		return out.toByteArray();
	}

	@Test
	public void firstStartHasDefaultsAndEverySavedFieldReadsBackAfterReload() throws Exception {
		GameHarness.start();
		GameHarness.call(() -> {
			// No record yet, as on a first start.
			Gdx.files.local("record_0.dat").delete();
			MyData.loadGameData();
			MyGameData d = MyData.gameData;
			assertEquals(0, d.getGold());
			assertEquals(0, d.getDiamond());
			assertEquals(1, d.getRankOpen()[0]);
			assertEquals(0, d.getRankOpen()[1]);
			assertEquals(1, d.getMedalGet()[199]);
			assertTrue(d.getPetHave().isEmpty() && d.getPkTitle().isEmpty());

			MyGameData saved = changeAndSave();
			MyData.loadGameData();
			// A new object must have been loaded, so the matches below come from the file and not
			// from the same instance.
			assertNotSame(saved, MyData.gameData);
			assertEquals(saved.getGold(), MyData.gameData.getGold());
			assertEquals("对手1", MyData.gameData.getPkTitle().get(1).getOpName());
			assertArrayEquals(bytes(saved), bytes(MyData.gameData));
			return null;
		});
	}

	/** A save cut short (an older version's, without the last field) keeps what it holds; the rest stays default. */
	@Test
	public void recordCutShortLoadsItsFieldsAndDefaultsTheRest() throws Exception {
		GameHarness.start();
		GameHarness.call(() -> {
			MyGameData saved = changeAndSave();
			FileHandle file = Gdx.files.local("record_0.dat");
			byte[] all = file.readBytes();
			// Drops the last 4 bytes, the size of one int. readRecord then reports failure, yet
			// loading still keeps the fields that come earlier.
			file.writeBytes(Arrays.copyOf(all, all.length - 4), false);
			assertFalse(GRecord.readRecord(0, MyData.gameData));
			MyData.loadGameData();
			assertEquals(saved.getGold(), MyData.gameData.getGold());
			assertEquals(saved.getRightNum(), MyData.gameData.getRightNum());
			// loginNum, held in the dropped bytes, reads as its default of 0.
			assertEquals(0, MyData.gameData.getLoginNum());
			return null;
		});
	}
}
