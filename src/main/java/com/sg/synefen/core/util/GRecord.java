/*
 * Saves and loads numbered records. Callers pass a reader or writer that handles the data stream,
 * and these methods deal with the file, its name and its errors.
 */
package com.sg.synefen.core.util;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.StreamUtils;

/**
 * 存档: each record is a binary stream in local storage, file record_<id>.dat. A record never
 * written is not read at all, so the reader keeps its defaults.
 */
public class GRecord {

	/** 读存档 */
	public interface RecordReader {
		void read(DataInputStream dis) throws IOException;
	}

	/** 写存档 */
	public interface RecordWriter {
		void write(DataOutputStream dos) throws IOException;
	}

	private static FileHandle file(int id) {
		// For example, id 3 gives record_3.dat in the local storage folder.
		return Gdx.files.local("record_" + id + ".dat");
	}

	/** 读取记录; false when there is none or it cannot be read */
	public static boolean readRecord(int id, RecordReader reader) {
		FileHandle file = file(id);
		if (!file.exists()) {
			return false;
		}
		DataInputStream dis = new DataInputStream(file.read());
		// Only IOException is caught; other exceptions from the reader propagate, but finally
		// still closes the stream. A reader that fails partway may already have changed its own
		// state.
		try {
			reader.read(dis);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			StreamUtils.closeQuietly(dis);
		}
	}

	/** 写入记录 (the file is replaced only when the whole stream was written) */
	public static void writeRecord(int id, RecordWriter writer) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			DataOutputStream dos = new DataOutputStream(bytes);
			writer.write(dos);
			dos.flush();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		// append false overwrites the whole file instead of adding to it.
		file(id).writeBytes(bytes.toByteArray(), false);
	}
}
