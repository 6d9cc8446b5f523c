// Stand-in for DataFixerUpper's DynamicOps: names the data format a codec works on (only JSON here).
package com.mojang.serialization;

public interface DynamicOps<T> {
}
