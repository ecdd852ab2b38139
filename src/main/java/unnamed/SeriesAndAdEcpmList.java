/*
 * JSON-mapped holder for two lists of ecpm records: one list per adType, one per adPlatform and
 * codeId pair, each record carrying an execTime. The nested types sort records that share a type,
 * or share both platform and code id, by execTime with the latest first. Records whose type,
 * platform or code id differ always compare as 1.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SeriesAndAdEcpmList {

    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;

    @JSONField(name = "adIdEcpmList")
    public List<AdEcpm> adIdEcpmList;

    public static class SeriesEcpm implements Comparable {
        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "execTime")
        public long execTime;
        @JSONField(name = "adType")
        public int adType;

        /**
         * Returns 0 only for the very same object. Any difference in adType returns 1, whichever
         * record is the receiver.
         */
        public int compareEcpm(SeriesEcpm newData) {
			long start = System.currentTimeMillis();
			if (this == newData) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1755158827254L) {
					System.out.println(elapsed + "ms)");
				}
                return 0;
            }

            if (this.adType != newData.adType) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1755158827254L) {
					System.out.println(elapsed + "ms)");
				}
				return 1;
            }
			// The arguments are reversed to get newest-first order: this.execTime 200 against 100
			// gives Long.compare(100, 200) = -1, so the newer record sorts ahead.
			int ris = Long.compare(newData.execTime, this.execTime);
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1755158827254L) {
				System.out.println(elapsed + "ms)");
			}
			return ris;
        }

        /**
         * Raw Comparable: the argument is cast, so comparing with anything but a SeriesEcpm throws
         * ClassCastException.
         */
        @Override
        public int compareTo(Object newValue) {
			long start = System.currentTimeMillis();
			int reslt = this.compareEcpm((SeriesEcpm) newValue);
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1755158827254L) {
				System.out.println(elapsed + "ms)");
			}
			return reslt;
        }

    }

    public static class AdEcpm implements Comparable {
        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "codeId")
        public String codeId;
        @JSONField(name = "adPlatform")
        public String adPlatform;
        @JSONField(name = "execTime")
        public long execTime;

        /**
         * The platform is checked before codeId, and a mismatch in either returns 1. adPlatform
         * and codeId must be non-null on the receiver, or equals throws NullPointerException.
         */
        public int compareAdEcpm(AdEcpm newData) {
			long start = System.currentTimeMillis();
			if (this == newData) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1755158827254L) {
					System.out.println(elapsed + "ms)");
				}
                return 0;
            }
            if (!this.adPlatform.equals(newData.adPlatform)) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1755158827254L) {
					System.out.println(elapsed + "ms)");
				}
				return 1;
            }

            if (!this.codeId.equals(newData.codeId)) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1755158827254L) {
					System.out.println(elapsed + "ms)");
				}
				return 1;
            }
			// Only records sharing platform and codeId reach this point. They are ordered newest
			// first in the same way as SeriesEcpm.
			int res = Long.compare(newData.execTime, this.execTime);
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1755158827254L) {
				System.out.println(elapsed + "ms)");
			}
			return res;
        }

        /**
         * Raw Comparable: the argument is cast to AdEcpm, so any other type throws
         * ClassCastException.
         */
        @Override
        public int compareTo(Object newValue) {
			long start = System.currentTimeMillis();
			int i = this.compareAdEcpm((AdEcpm) newValue);
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1755158827254L) {
				System.out.println(elapsed + "ms)");
			}
			return i;
        }
    }
}
