package com.amap.api.col.util;

import android.os.SystemClock;
import android.util.LongSparseArray;

import java.util.List;

public final class LocationCache {
	/**
	 * Current buffer of Wifi records.
	 */
	public LongSparseArray<CacheEntry> activeWifi;
	/**
	 * Spare buffer of Wifi records, filled on the next update.
	 */
	public LongSparseArray<CacheEntry> standbyWifi;
	/**
	 * Current buffer of cell records.
	 */
	public LongSparseArray<CacheEntry> activeCell;
	/**
	 * Spare buffer of cell records, filled on the next update.
	 */
	public LongSparseArray<CacheEntry> standbyCell;
	// Lock for Wifi updates.
	public Object wifiLock;
	// Lock for cell updates.
	public Object cellLock;

	/**
	 * Bounds of a record's age in seconds.
	 */
	private static final long MINIMUM_AGE = 1L;
	/**
	 * Caps the age at 32767 s, the largest short, so the cast below never wraps.
	 */
	private static final short MAXIMUM_AGE_IN_SECONDS = Short.MAX_VALUE;

	/**
	 * Returns the age in seconds of a Wifi record, negative for a record from a first scan,
	 * or 0 if the record is unknown.
	 */
	public final short getWifiAge(long id) {
		synchronized(wifiLock) {
			return getRecordAge(activeWifi, id);
		}
	}



	/**
	 * <p>Returns time elapsed since boot in milliseconds.</p>
	 */
	public static long getElapsedRealtime() {
		return SystemClock.elapsedRealtime();
	}

	/**
	 * Entry in the cache.
	 * The timestamp only changes when the value of the record changes.
	 */
	public static final class CacheEntry {
		/**
		 * Value of the record.
		 */
		public int hash;
		/**
		 * Time of the last change.
		 */
		public long timestamp;
		/**
		 * False for a record that came with the first scan into an empty cache.
		 */
		public boolean positive;
	}

	/**
	 * Merges a Wifi scan into the cache.
	 */
	public final void updateWifi(List<ScanRecord> wifiRecords) {
		// An empty scan keeps the previous records instead of clearing them.
		if (wifiRecords.isEmpty()) {
			return;
		}
		synchronized(wifiLock) {
			// Only ids in this scan are copied into the standby buffer, so ids missing from the
			// scan drop out after the swap.
			copyRecords(wifiRecords, activeWifi, standbyWifi);
			// Swap the records.
			LongSparseArray<CacheEntry> holdReference = activeWifi;
			activeWifi = standbyWifi;
			standbyWifi = holdReference;
			// Clear the old array that is now standby.
			standbyWifi.clear();
		}
	}

	/**
	 * Creates the buffers and locks.
	 */
	public LocationCache() {
		wifiLock = new Object();
		cellLock = new Object();
		activeWifi = new LongSparseArray<CacheEntry>();
		standbyWifi = new LongSparseArray<CacheEntry>();
		activeCell = new LongSparseArray<CacheEntry>();
		standbyCell = new LongSparseArray<CacheEntry>();
	}

	/**
	 * Copies and updates the existing records to a new set.
	 */
	public static void copyRecords(List<ScanRecord> records,
									LongSparseArray<CacheEntry> activeReceivers,
									LongSparseArray<CacheEntry> newReceivers) {
		long scanTimestamp = getElapsedRealtime();
		// An empty active buffer means the first scan. Every entry is marked not positive, so its
		// age is reported as negative.
		if (activeReceivers.size() == 0) {
			// Fill all fields.
			for (ScanRecord record : records) {
				CacheEntry entry = new CacheEntry();
				entry.hash = record.getValue();
				entry.timestamp = scanTimestamp;
				entry.positive = false;
				newReceivers.put(record.getId(), entry);
			}
		} else {
			for (ScanRecord record : records) {
				long identity = record.getId();
				// Existing entries are reused. The timestamp moves only when the value changes, so
				// age counts from the last change. A first-scan entry stays negative until then.
				CacheEntry entry = activeReceivers.get(identity);
				if (entry == null) {
					entry = new CacheEntry();
					// Fill the timestamp and hash value.
					entry.hash = record.getValue();
					entry.timestamp = scanTimestamp;
					entry.positive = true;
				} else {
					if (entry.hash != record.getValue()) {
						entry.hash = record.getValue();
						entry.timestamp = scanTimestamp;
						entry.positive = true;
					}
				}
				newReceivers.put(identity, entry);
			}
		}
	}

	/**
	 * Updates a cell cache buffer.
	 */
	public final void updateCell(List<ScanRecord> cells) {
		if (cells.isEmpty()) {
			return;
		}
		synchronized(cellLock) {
			copyRecords(cells, activeCell, standbyCell);
			// Swap the records.
			LongSparseArray<CacheEntry> holdReference = activeCell;
			activeCell = standbyCell;
			standbyCell = holdReference;
			// Clear the old array that is now standby.
			standbyCell.clear();
		}
	}

	/**
	 * Returns the age of a cell record.
	 */
	public final short getCellAge(long cellId) {
		synchronized(cellLock) {
			return getRecordAge(activeCell, cellId);
		}
	}

	public static short getRecordAge(LongSparseArray<CacheEntry> records, long recordId) {
		synchronized (records) {
			CacheEntry previousEntry = records.get(recordId);
			if (previousEntry != null) {
				long elapsed = getElapsedRealtime() - previousEntry.timestamp;
				// For example, 2500 ms gives 2 and 300 ms gives 0, which is raised to 1. A known
				// record therefore never returns 0, which is left for unknown ids. 50,000,000 ms
				// is capped at 32767.
				short age = (short) Math.max(MINIMUM_AGE, Math.min(MAXIMUM_AGE_IN_SECONDS, elapsed / 1000L));
				if (!previousEntry.positive) {
					age = (short) -age;
				}
				return age;
			}
		}
		return 0;
	}

	/**
	 * Instance of LocationCache singleton.
	 */
	public static volatile LocationCache instance;
	public static Object instanceLock = new Object();

	/**
	 * Returns the singleton.
	 *
	 * @return The instance.
	 */
	public static LocationCache getInstance() {
		// Double-checked locking. The volatile field makes the fully built instance visible to
		// other threads.
		if (instance == null) {
			synchronized(instanceLock) {
				if (instance == null) {
					instance = new LocationCache();
				}
			}
		}
		return instance;
	}
}
