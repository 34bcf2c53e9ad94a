/*
 * checkNum only validates a code. The caller redeems it with isGiftGet and setGiftGet, and the set
 * reaches storage only through readGiftGet and writeGiftGet.
 */
package com.sg.synefen.core.util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;

import com.badlogic.gdx.utils.IntSet;

/**
 * 激活码: a code is 8 digits, the gift id (3 digits, 000..199) followed by a 5-digit check, the
 * CRC32 of KEY + id modulo 100000. The ids already redeemed are kept in the save stream
 * (MyGameData calls readGiftGet/writeGiftGet at the same position).
 */
public class GSecretUtil {
	private static final String KEY = "synefen-gift:";
	private static final IntSet giftGet = new IntSet();

	/** 校验激活码: the gift id, or -1 when the code is not valid */
	public static int checkNum(String code) {
		if (code == null) {
			return -1;
		}
		code = code.trim();
		if (!code.matches("\\d{8}")) {
			return -1;
		}
		// parseInt drops leading zeros, so a code starting "007" gives id 7 and the checksum is
		// taken over KEY + "7".
		int id = Integer.parseInt(code.substring(0, 3));
		CRC32 crc = new CRC32();
		crc.update((KEY + id).getBytes());
		// getValue is an unsigned 32-bit value held in a long, so the remainder is 0..99999; it is
		// compared with the last five digits read as a number, which ignores their leading zeros.
		int check = (int) (crc.getValue() % 100000);
		return id < 200 && check == Integer.parseInt(code.substring(3)) ? id : -1;
	}

	/** 是否已兑换 */
	public static boolean isGiftGet(int id) {
		return giftGet.contains(id);
	}

	/** 标记已兑换 (the caller saves) */
	public static void setGiftGet(int id) {
		giftGet.add(id);
	}

	/** 读取已兑换列表: a count, then the ids */
	public static void readGiftGet(DataInputStream dis) throws IOException {
		// Clearing first makes a read replace the set; a count of zero or less reads no ids.
		giftGet.clear();
		for (int i = dis.readInt(); i > 0; i--) {
			giftGet.add(dis.readInt());
		}
	}

	/** 写入已兑换列表 */
	public static void writeGiftGet(DataOutputStream dos) throws IOException {
		dos.writeInt(giftGet.size);
		IntSet.IntSetIterator it = giftGet.iterator();
		while (it.hasNext) {
			dos.writeInt(it.next());
		}
	}
}
