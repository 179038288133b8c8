/*
 * Reads a JSON byte array with Jackson's streaming JsonParser and walks it recursively through
 * objects, fields, arrays and scalar values, asking a QueryFilter at each begin, end and scalar
 * whether to accept it. Calls between the walkers go through CodeWithMeReflection: each method
 * XORs its long key with constants to derive per-call keys, packs the arguments, and invokes the
 * Method that resolveMethod returns for a constant id and the key. A container the filter refuses
 * at its start is skipped with skipChildren. A refused scalar or container end throws SkipSignal,
 * which readJson catches to stop the whole read and return the filter. Message prefixes for
 * unexpected tokens come from a small string table that the static initializer unpacks and
 * decodeString decodes on first use.
 */
package com.intellij.ide.remote.proxy;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * All members are static and the class holds no instance state; the only shared state is the pair
 * of string-table arrays below, filled once during class initialization.
 */
final class ReflectiveJsonReader {
	/**
	 * Unpacked entries still in encoded form, one per chunk of the packed string; decodeString
	 * picks one by the index it computes.
	 */
	private static final String[] encryptedStrings;
	/**
	 * Cache parallel to encryptedStrings; a null slot means that entry has not been decoded yet.
	 */
	private static final String[] decodedStrings;

	// Unpacks the encoded string table; entries are decoded lazily by decodeString.
	static {
		// Holds at most two unpacked entries, and count is the next free slot, so the packed data
		// must contain no more than two chunks.
		String[] strings = new String[2];
		int count = 0;
		String packed = "";
		int packedLength = ""
				.length();
		// The first chunk has a fixed length of 17 and no length prefix; each later chunk is
		// preceded by one char holding its length. Starting offset at -1 lets the increment at the
		// loop head land on 0 for the first chunk and step over the length char for later ones.
		char chunkLength = '\u0011';
		int offset = -1;
		unpack: while (true) {
			offset++;
			char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
			int charCount = chars.length;
			int pos = 0;
			int end = charCount;
			char[] buffer = chars;
			// The per-char XOR key is this seed XORed with a step chosen by position. The seed is
			// never reassigned and is nonzero, so the inner loop at 45 always runs exactly once
			// per visit.
			int seed = 28;
			int state;
			// Two-state loop: state 0 decodes the char at pos and moves to state 1; state 1 stores
			// the chunk once pos reaches the end, and otherwise returns to state 0. Each char is
			// therefore XORed exactly once.
			if (charCount <= 1) {
				state = 0;
			} else {
				state = 1;
			}
			while (true) {
				if (state == 0) {
					int mask = seed;
					char[] target = buffer;
					int at = pos;
					while (true) {
						char[] out = target;
						int outAt = at;
						int outMask = mask;
						char c = target[at];
						int step;
						// The step repeats every 7 positions. For pos 0 the key is 28 ^ 17 = 13,
						// for pos 1 it is 28 ^ 35 = 63, and pos 7 uses 13 again.
						switch (pos % 7) {
						case 0:
							step = 17;
							break;
						case 1:
							step = 35;
							break;
						case 2:
							step = 20;
							break;
						case 3:
							step = 101;
							break;
						case 4:
							step = 99;
							break;
						case 5:
							step = 81;
							break;
						default:
							step = 31;
							break;
						}
						// The result is written in place into the array from toCharArray, which is
						// a fresh copy, so the packed string itself is not changed.
						out[outAt] = (char) (c ^ (outMask ^ step));
						pos++;
						if (seed != 0) {
							break;
						}
						mask = seed;
						target = buffer;
						at = seed;
					}
					state = 1;
					continue;
				}
				// When the chunk is done, it is interned and stored, and offset moves past it. If
				// characters remain, the char at offset is the next chunk length, and breaking
				// back to the outer loop increments offset past that length char.
				if (end <= pos) {
					String decoded = new String(buffer).intern();
					strings[count++] = decoded;
					if ((offset += chunkLength) < packedLength) {
						chunkLength = packed.charAt(offset);
						break;
					}
					// Both final fields are assigned only here, after the last chunk, so neither
					// array is visible until every chunk has been unpacked.
					encryptedStrings = strings;
					decodedStrings = new String[2];
					break unpack;
				}
				state = 0;
			}
		}
	}

	/**
	 * Joins paramInt and paramLong into one key, invokes the resolved method as a static method
	 * with a null receiver, and returns its result.
	 */
	public static Object invokeWithInt(byte[] paramArrayOfByte, JsonContext paramJsonContext,
			int paramInt, long paramLong) throws Throwable {
		// Takes the high 32 bits from paramInt and the low 32 bits from paramLong; shifting left
		// and then unsigned right by 32 clears the upper half. Example: paramInt 2 and paramLong
		// 0xFFFF00000007 give key 0x200000007.
		long key = (long) paramInt << 32 | paramLong << 32 >>> 32;
		Object[] args = CodeWithMeReflection.packArgs(paramArrayOfByte, key ^ 0x33ae3b30df47L, paramJsonContext, null);
		Method method = CodeWithMeReflection.resolveMethod(4921807839147220956L, key);
		try {
			return method.invoke(null, args);
		} catch (InvocationTargetException localInvocationTargetException) {
			// Unwraps the reflection wrapper so the caller sees the exception the invoked method
			// actually threw, rather than InvocationTargetException.
			throw localInvocationTargetException.getTargetException();
		}
	}

	/**
	 * Wraps paramString and paramJsonContext in a PropertyDefaultChecker, passes it through the
	 * resolved static method, and returns a field read reflectively from the checker the call
	 * returns. paramLong serves directly as the key, with no splitting.
	 */
	public static Object invokeWithString(byte[] paramArrayOfByte, long paramLong, JsonContext paramJsonContext,
			String paramString) throws Throwable {
		Object[] args = CodeWithMeReflection.packArgs(paramArrayOfByte, paramLong ^ 0x543b67ffdec4L,
				new PropertyDefaultChecker(paramString, paramLong ^ 0x49767299d9a1L, paramJsonContext));
		Method method = CodeWithMeReflection.resolveMethod(-7224315556502475091L, paramLong);
		Object localObject;
		try {
			localObject = method.invoke(null, args);
		} catch (InvocationTargetException localInvocationTargetException) {
			throw localInvocationTargetException.getTargetException();
		}
		// The invoked method must return a PropertyDefaultChecker, otherwise this cast throws
		// ClassCastException. The field read next must hold a String or null for the following
		// cast to pass.
		PropertyDefaultChecker checker = (PropertyDefaultChecker) localObject;
		return (String) CodeWithMeReflection.resolveField(-7224236715296736138L, paramLong).get(checker);
	}

	/**
	 * Works in two stages. A static call turns a new ReflectiveAccessor, built from the varargs
	 * contexts and a split key, into an accessor object. An instance method is then invoked on
	 * that accessor with only callKey, and its result is returned.
	 */
	public static Object invokeWithVarargs(int paramInt, byte[] paramArrayOfByte, JsonContext paramJsonContext,
			long paramLong, JsonContext... paramVarArgs) throws Throwable {
		long key = (long) paramInt << 32 | paramLong << 32 >>> 32;
		long accessorKey = key ^ 0x7bf919bba768L;
		// Splits the derived key into a high int and a low 32-bit long. Example: 0x123456789ABC
		// gives high 0x1234 and low 0x56789ABC.
		int accessorKeyHigh = (int) (accessorKey >>> 32);
		long accessorKeyLow = accessorKey << 32 >>> 32;
		long packKey = key ^ 0x69166b6a690dL;
		long callKey = key ^ 0x2f38b9086d57L;
		Object[] args = CodeWithMeReflection.packArgs(paramArrayOfByte, packKey,
				new ReflectiveAccessor(paramVarArgs, paramJsonContext, accessorKeyHigh, accessorKeyLow));
		Method method = CodeWithMeReflection.resolveMethod(3204080692862572900L, key);
		Object localObject1;
		try {
			localObject1 = method.invoke(null, args);
		} catch (InvocationTargetException localInvocationTargetException1) {
			throw localInvocationTargetException1.getTargetException();
		}
		ReflectiveAccessor accessor = (ReflectiveAccessor) localObject1;
		Object[] callArgs = CodeWithMeReflection.packArgs(callKey);
		Method callMethod = CodeWithMeReflection.resolveMethod(3204188542133460191L, key);
		try {
			// Unlike the other calls in this class, this one has a receiver: the accessor returned
			// by the first stage.
			return callMethod.invoke(accessor, callArgs);
		} catch (InvocationTargetException localInvocationTargetException2) {
			throw localInvocationTargetException2.getTargetException();
		}
	}

	/**
	 * Creates a parser over the whole array, hands the first token to the value reader, and closes
	 * the parser on both success and failure. Returns paramQueryFilter in every path that does not
	 * throw.
	 */
	public static QueryFilter readJson(byte[] paramArrayOfByte, long paramLong, QueryFilter paramQueryFilter)
			throws Throwable {
		long readKey = paramLong ^ 0x68eb8df6eb37L;
		// When this flag is true, no token is read at all: the code jumps straight to the close at
		// 245 and returns the filter as given.
		boolean bool = FeatureFlags2.isEnabled();
		try {
			JsonParser parser = new JsonFactory().createParser(paramArrayOfByte);
			JsonParser closingParser;
			closeParser: {
				parsed: {
					try {
						Throwable failure;
						try {
							closingParser = parser;
							if (bool) {
								break closeParser;
							}
							try {
								// A null first token means the input holds no JSON value, and then
								// the filter is returned without any reader call. The arguments
								// (null, key, parser, filter) fit readScalarValue's parameter
								// list, with a null name for the root value.
								if (closingParser.nextToken() != null) {
									Object[] args = CodeWithMeReflection.packArgs(null, readKey, parser, paramQueryFilter);
									Method method = CodeWithMeReflection.resolveMethod(5006481816910004443L, paramLong);
									try {
										method.invoke(null, args);
									} catch (InvocationTargetException e1) {
										throw e1.getTargetException();
									}
								}
								break parsed;
							} catch (Throwable e1) {
								failure = e1;
							}
						} catch (Throwable e1) {
							try {
								throw throwError(e1);
							} catch (Throwable e2) {
								failure = e2;
							}
						}
						throw throwError(failure);
					} catch (Throwable e) {
						suppressed: {
							Throwable e1;
							addSuppressed: {
								JsonParser parserToClose;
								closeNow: {
									try {
										if (paramLong <= 0L) {
											break suppressed;
										}
										parserToClose = parser;
										if (bool) {
											break closeNow;
										}
										if (parserToClose == null) {
											break suppressed;
										}
									} catch (Throwable e2) {
										throw throwError(e2);
									}
									try {
										parserToClose = parser;
									} catch (Throwable e2) {
										e1 = e2;
										break addSuppressed;
									}
								}
								try {
									parserToClose.close();
									break suppressed;
								} catch (Throwable e2) {
									e1 = e2;
								}
							}
							// A failure while closing is attached to the original exception
							// instead of replacing it, so the first cause is what propagates.
							e.addSuppressed(e1);
						}
						throw e;
					}
				}
				closingParser = parser;
			}
			try {
				// Normal-path close, reached after a successful read or when the flag skipped
				// reading.
				if (!bool) {
					if (closingParser == null) {
						return paramQueryFilter;
					}
					closingParser = parser;
				}
			} catch (Throwable e) {
				throw throwError(e);
			}
			closingParser.close();
		} catch (SkipSignal localSkipSignal) {
		}
		return paramQueryFilter;
	}

	/**
	 * Reads one JSON object whose START_OBJECT is the current token. It asks the filter at the
	 * start and at the end, reads the fields in between, and leaves the parser just past
	 * END_OBJECT on success. Any other start token is passed to the reportToken-shaped call.
	 */
	private static void readObject(String paramString, long paramLong, JsonParser paramJsonParser,
			QueryFilter paramQueryFilter) throws IOException {
		try {
			long beginKey = paramLong ^ 0x368b5b62f4edL;
			long fieldsKey = paramLong ^ 0x2b23ef1e1914L;
			long endKey = paramLong ^ 0x10cf922ffd75L;
			// Split in the same high/low way as in invokeWithVarargs, for the end call at 368.
			int endKeyHigh = (int) (endKey >>> 32);
			long endKeyLow = endKey << 32 >>> 32;
			long reportKey = paramLong ^ 0x65b1356055ceL;
			// With this flag true, the start token is reported at 465 without being inspected; the
			// normal object walk runs only when it is false.
			boolean bool = FeatureFlags2.isEnabled();
			JsonToken token = paramJsonParser.currentToken();
			boolean flag = bool;
			JsonToken startToken;
			reportStart: {
				IOException e;
				notObject: {
					IOException e1;
					IOException e2;
					bodyFailed: {
						IOException e3;
						beginFailed: {
							try {
								if (false) {
									throw (IOException) null;
								}
								startToken = token;
								if (flag) {
									break reportStart;
								}
								if (startToken != JsonToken.START_OBJECT) {
									break notObject;
								}
							} catch (IOException e4) {
								try {
									throw throwError(e4);
								} catch (IOException e5) {
									e3 = e5;
									break beginFailed;
								}
							}
							valueDone: {
								skipValue: {
									try {
										try {
											// Asks the filter, via an instance call on
											// paramQueryFilter with (beginKey, name), whether to
											// enter the object. The Boolean result is
											// auto-unboxed, so a null return would throw
											// NullPointerException. On false the whole object is
											// skipped at 327.
											Object[] args = CodeWithMeReflection.packArgs(beginKey, paramString);
											Method method = CodeWithMeReflection.resolveMethod(-5889896936935778450L, paramLong);
											boolean booleanValue;
											try {
												booleanValue = (Boolean) method.invoke(paramQueryFilter, args);
											} catch (InvocationTargetException e4) {
												throw e4.getTargetException();
											}
											if (!booleanValue) {
												break skipValue;
											}
										} catch (IOException e4) {
											e3 = e4;
											break beginFailed;
										}
										// Moves from START_OBJECT to the first FIELD_NAME or
										// END_OBJECT before the field loop runs. The arguments
										// (key, parser, filter) fit readObjectFields's parameters.
										paramJsonParser.nextToken();
										Object[] args = CodeWithMeReflection.packArgs(fieldsKey, paramJsonParser, paramQueryFilter);
										Method method = CodeWithMeReflection.resolveMethod(-5889808869427466297L, paramLong);
										try {
											method.invoke(null, args);
										} catch (InvocationTargetException e4) {
											throw e4.getTargetException();
										}
										// When the flag is false, skipChildren is bypassed,
										// because the field loop has already consumed the object
										// up to its closing token.
										if (!flag) {
											break valueDone;
										}
									} catch (IOException e4) {
										e1 = e4;
										break bodyFailed;
									}
								}
								try {
									// skipChildren on START_OBJECT moves the parser to the
									// matching END_OBJECT, so the end check below sees the same
									// token as on the accepted path.
									paramJsonParser.skipChildren();
								} catch (IOException e4) {
									e2 = e4;
									throw throwError(e2);
								}
							}
							// Re-reads the current token, which after the field loop or the skip
							// should be END_OBJECT.
							token = paramJsonParser.currentToken();
							endDone: {
								JsonToken endToken;
								reportEndToken: {
									notEnd: {
										IOException e4;
										IOException e5;
										endCallFailed: {
											IOException e6;
											endCheckFailed: {
												try {
													if (false) {
														throw (IOException) null;
													}
													endToken = token;
													// A negative key jumps to the tail at 428, which
													// returns without the end call when the flag is
													// false.
													if (paramLong < 0L) {
														break endDone;
													}
													if (flag) {
														break reportEndToken;
													}
													if (endToken != JsonToken.END_OBJECT) {
														break notEnd;
													}
												} catch (IOException e7) {
													try {
														throw throwError(e7);
													} catch (IOException e8) {
														e6 = e8;
														break endCheckFailed;
													}
												}
												endRejected: {
													try {
														try {
															// Asks the filter to accept the end of the object
															// named paramString. On true, the parser advances
															// past END_OBJECT so the caller sees the token after
															// the object; on false, SkipSignal aborts the whole
															// read.
															Object[] args = CodeWithMeReflection.packArgs(endKeyHigh, endKeyLow, paramString);
															Method method = CodeWithMeReflection.resolveMethod(-5889768853709532031L,
																	paramLong);
															boolean booleanValue;
															try {
																booleanValue = (Boolean) method.invoke(paramQueryFilter, args);
															} catch (InvocationTargetException e7) {
																throw e7.getTargetException();
															}
															if (!booleanValue) {
																break endRejected;
															}
														} catch (IOException e7) {
															e6 = e7;
															break endCheckFailed;
														}
														paramJsonParser.nextToken();
														if (!flag) {
															return;
														}
													} catch (IOException e7) {
														e4 = e7;
														break endCallFailed;
													}
												}
												try {
													throw new SkipSignal();
												} catch (IOException e7) {
													e5 = e7;
													throw throwError(e5);
												}
											}
											try {
												throw throwError(e6);
											} catch (IOException e7) {
												e4 = e7;
											}
										}
										try {
											throw throwError(e4);
										} catch (IOException e6) {
											e5 = e6;
										}
										throw throwError(e5);
									}
									endToken = token;
								}
								try {
									// The arguments (token, reportKey) fit reportToken's
									// parameters. This call handles an end token that is not
									// END_OBJECT.
									Object[] args = CodeWithMeReflection.packArgs(endToken, reportKey);
									Method method = CodeWithMeReflection.resolveMethod(-5889715315658368648L, paramLong);
									try {
										method.invoke(null, args);
									} catch (InvocationTargetException e4) {
										throw e4.getTargetException();
									}
								} catch (IOException e4) {
									e = e4;
									throw throwError(e);
								}
							}
							try {
								if (false) {
									throw (IOException) null;
								}
								if (flag) {
									break notObject;
								}
								return;
							} catch (IOException e4) {
								e = e4;
								throw throwError(e);
							}
						}
						try {
							throw throwError(e3);
						} catch (IOException e4) {
							e1 = e4;
						}
					}
					try {
						throw throwError(e1);
					} catch (IOException e3) {
						e2 = e3;
					}
					throw throwError(e2);
				}
				try {
					if (false) {
						throw (IOException) null;
					}
					startToken = token;
					break reportStart;
				} catch (IOException e1) {
					e = e1;
				}
				throw throwError(e);
			}
			// Reports a start token that is not START_OBJECT, or any start token when the flag is
			// set.
			Object[] args = CodeWithMeReflection.packArgs(startToken, reportKey);
			Method method = CodeWithMeReflection.resolveMethod(-5889715315658368648L, paramLong);
			try {
				method.invoke(null, args);
				return;
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable localThrowable) {
			// Sends any exception on unchanged, even checked ones not declared here; rethrow never
			// returns normally.
			throw rethrow(localThrowable);
		}
	}

	/**
	 * Loops over the fields of the current object. For each FIELD_NAME it advances to the value
	 * and hands it, with the field name, to the value reader. It stops on END_OBJECT or END_ARRAY
	 * and reports any other token.
	 */
	private static void readObjectFields(long paramLong, JsonParser paramJsonParser, QueryFilter paramQueryFilter)
			throws IOException {
		try {
			long fieldKey = paramLong ^ 0x2238e38ee508L;
			long reportKey = paramLong ^ 0x4e92da7e4cdaL;
			// Uses isActive rather than the isEnabled flag that readObject checks; this flag also
			// decides whether the loop repeats.
			boolean bool = FeatureFlags2.isActive();
			boolean again;
			do {
				JsonToken token = paramJsonParser.currentToken();
				nextIteration: {
					IOException e;
					IOException e1;
					thirdFailure: {
						IOException e2;
						secondFailure: {
							IOException e3;
							firstFailure: {
								if (token == JsonToken.FIELD_NAME) {
									String currentName = paramJsonParser.getCurrentName();
									try {
										// Steps from the field name to its value before reading
										// it. The value reader must leave the parser on the token
										// after the value, so the loop head sees the next
										// FIELD_NAME or the closing token.
										paramJsonParser.nextToken();
										// The arguments (name, key, parser, filter) fit
										// readScalarValue's parameters, so every kind of value
										// goes through one dispatcher.
										Object[] args = CodeWithMeReflection.packArgs(currentName, fieldKey, paramJsonParser,
												paramQueryFilter);
										Method method = CodeWithMeReflection.resolveMethod(-5235446793983885621L, paramLong);
										try {
											method.invoke(null, args);
										} catch (InvocationTargetException e4) {
											throw e4.getTargetException();
										}
										// Decides whether to read another field. Example: with key
										// 5 and the flag true, neither return nor continue fires,
										// so control breaks to 626 and loops again. With the flag
										// false and a non-negative key, the method returns after
										// this one field.
										again = bool;
										if (paramLong >= 0L) {
											if (!again) {
												return;
											}
											again = bool;
										}
										if (paramLong <= 0L) {
											continue;
										}
										if (again) {
											break nextIteration;
										}
									} catch (IOException e4) {
										try {
											throw throwError(e4);
										} catch (IOException e5) {
											e3 = e5;
											break firstFailure;
										}
									}
								}
								JsonToken unexpectedToken;
								reportUnexpected: {
									JsonToken expectedToken;
									compareEnd: {
										try {
											if (false) {
												throw (IOException) null;
											}
											try {
												if (false) {
													throw (IOException) null;
												}
												unexpectedToken = token;
												expectedToken = JsonToken.END_OBJECT;
												// With a non-negative key and the flag set,
												// END_OBJECT ends the loop at 550.
												if (paramLong < 0L || !bool) {
													break compareEnd;
												}
											} catch (IOException e4) {
												e3 = e4;
												break firstFailure;
											}
											if (unexpectedToken == expectedToken) {
												return;
											}
										} catch (IOException e4) {
											e2 = e4;
											break secondFailure;
										}
										try {
											if (false) {
												throw (IOException) null;
											}
											try {
												if (false) {
													throw (IOException) null;
												}
												unexpectedToken = token;
												if (paramLong < 0L) {
													break nextIteration;
												}
												if (!bool) {
													break reportUnexpected;
												}
											} catch (IOException e4) {
												e = e4;
												break thirdFailure;
											}
											// END_ARRAY is accepted as a terminator as well, and
											// it is compared at 587 only when the flag is set.
											expectedToken = JsonToken.END_ARRAY;
										} catch (IOException e4) {
											e1 = e4;
											throw throwError(e1);
										}
									}
									try {
										try {
											if (false) {
												throw (IOException) null;
											}
											if (unexpectedToken == expectedToken && bool) {
												return;
											}
										} catch (IOException e4) {
											throw throwError(e4);
										}
										unexpectedToken = token;
									} catch (IOException e4) {
										throw throwError(e4);
									}
								}
								// Reports any other token through the reportToken-shaped call.
								// Nothing advances the parser here, so if the loop repeats it sees
								// the same token again.
								Object[] args = CodeWithMeReflection.packArgs(unexpectedToken, reportKey);
								Method method = CodeWithMeReflection.resolveMethod(-5235526908864675732L, paramLong);
								try {
									method.invoke(null, args);
									break nextIteration;
								} catch (InvocationTargetException e4) {
									throw e4.getTargetException();
								}
							}
							try {
								throw throwError(e3);
							} catch (IOException e4) {
								e2 = e4;
							}
						}
						try {
							throw throwError(e2);
						} catch (IOException e3) {
							e = e3;
						}
					}
					try {
						throw throwError(e);
					} catch (IOException e2) {
						e1 = e2;
					}
					throw throwError(e1);
				}
				again = bool;
			} while (again);
		} catch (Throwable localThrowable) {
			throw rethrow(localThrowable);
		}
	}

	/**
	 * Dispatches on the current token. A scalar goes to the filter, START_OBJECT to the object
	 * reader, START_ARRAY to the array reader, and anything else to the failure call with a
	 * message. On acceptance the parser is left just past the value.
	 */
	private static void readScalarValue(String paramString, long paramLong, JsonParser paramJsonParser,
			QueryFilter paramQueryFilter) throws IOException {
		try {
			long scalarKey = paramLong ^ 0x6d021736ded9L;
			long objectKey = paramLong ^ 0x91b0c90fc1cL;
			long arrayKey = paramLong ^ 0x3957fbe5ba5bL;
			// With this flag false, the scalar check is bypassed and control goes straight to the
			// container comparisons at 707.
			boolean bool = FeatureFlags2.isActive();
			JsonToken token = paramJsonParser.currentToken();
			boolean flag = bool;
			JsonToken startToken;
			afterScalar: {
				notScalar: {
					IOException e;
					IOException e1;
					scalarFailed: {
						IOException e2;
						scalarCheckFailed: {
							startToken = token;
							if (!flag) {
								break afterScalar;
							}
							// Jackson counts value tokens such as strings, numbers, booleans and
							// null as scalar; container and field-name tokens are not scalar.
							if (!startToken.isScalarValue()) {
								break notScalar;
							}
							scalarRejected: {
								try {
									try {
										// The filter decides from the field name and the value's
										// text, for example "42" for the number 42. A false result
										// throws SkipSignal at 686 and ends the whole read.
										Object[] args = CodeWithMeReflection.packArgs(scalarKey, paramString,
												paramJsonParser.getText());
										Method method = CodeWithMeReflection.resolveMethod(5935234914751139047L, paramLong);
										boolean booleanValue;
										try {
											booleanValue = (Boolean) method.invoke(paramQueryFilter, args);
										} catch (InvocationTargetException e3) {
											throw e3.getTargetException();
										}
										if (!booleanValue) {
											break scalarRejected;
										}
									} catch (IOException e3) {
										e2 = e3;
										break scalarCheckFailed;
									}
									// Moves past the accepted scalar, as readObjectFields and
									// readArray expect.
									paramJsonParser.nextToken();
									if (flag) {
										return;
									}
								} catch (IOException e3) {
									e = e3;
									break scalarFailed;
								}
							}
							try {
								throw new SkipSignal();
							} catch (IOException e3) {
								e1 = e3;
								throw throwError(e1);
							}
						}
						try {
							throw throwError(e2);
						} catch (IOException e3) {
							e = e3;
						}
					}
					try {
						throw throwError(e);
					} catch (IOException e2) {
						e1 = e2;
					}
					throw throwError(e1);
				}
				startToken = token;
			}
			reportUnexpected: {
				JsonToken expectedToken;
				compareStart: {
					IOException e;
					IOException e1;
					objectFailed: {
						notObject: {
							IOException e2;
							objectCheckFailed: {
								try {
									if (false) {
										throw (IOException) null;
									}
									expectedToken = JsonToken.START_OBJECT;
									if (paramLong < 0L || !flag) {
										break compareStart;
									}
									if (startToken != expectedToken) {
										break notObject;
									}
								} catch (IOException e3) {
									try {
										throw throwError(e3);
									} catch (IOException e4) {
										e2 = e4;
										break objectCheckFailed;
									}
								}
								try {
									try {
										// The arguments (name, key, parser, filter) fit
										// readObject's parameters.
										Object[] args = CodeWithMeReflection.packArgs(paramString, objectKey, paramJsonParser,
												paramQueryFilter);
										Method method = CodeWithMeReflection.resolveMethod(5931796372221695984L, paramLong);
										try {
											method.invoke(null, args);
										} catch (InvocationTargetException e3) {
											throw e3.getTargetException();
										}
										if (!flag) {
											break notObject;
										}
										return;
									} catch (IOException e3) {
										e2 = e3;
									}
								} catch (IOException e3) {
									e = e3;
									break objectFailed;
								}
							}
							try {
								throw throwError(e2);
							} catch (IOException e3) {
								e = e3;
								break objectFailed;
							}
						}
						try {
							if (false) {
								throw (IOException) null;
							}
							try {
								if (false) {
									throw (IOException) null;
								}
								startToken = token;
								if (paramLong < 0L) {
									return;
								}
								if (!flag) {
									break reportUnexpected;
								}
							} catch (IOException e2) {
								e = e2;
								break objectFailed;
							}
							// If the start token is not an object, it is compared with START_ARRAY
							// next.
							expectedToken = JsonToken.START_ARRAY;
							break compareStart;
						} catch (IOException e2) {
							e1 = e2;
							throw throwError(e1);
						}
					}
					try {
						throw throwError(e);
					} catch (IOException e2) {
						e1 = e2;
					}
					throw throwError(e1);
				}
				IOException e;
				try {
					if (startToken == expectedToken) {
						// The arguments (key, name, parser, filter) fit readArray's parameters,
						// and this key uses the same XOR constant that readArray applies to its
						// element key.
						Object[] args = CodeWithMeReflection.packArgs(arrayKey, paramString, paramJsonParser, paramQueryFilter);
						Method method = CodeWithMeReflection.resolveMethod(5935306097576441691L, paramLong);
						try {
							method.invoke(null, args);
						} catch (InvocationTargetException e1) {
							throw e1.getTargetException();
						}
						if (flag) {
							return;
						}
					}
				} catch (IOException e1) {
					try {
						throw throwError(e1);
					} catch (IOException e2) {
						e = e2;
						throw throwError(e);
					}
				}
				try {
					if (false) {
						throw (IOException) null;
					}
					startToken = token;
					break reportUnexpected;
				} catch (IOException e1) {
					e = e1;
				}
				throw throwError(e);
			}
			// Any token that is not a scalar or a container start, for example END_ARRAY or
			// FIELD_NAME, ends up here. The message is a decoded table prefix plus the token's
			// enum name.
			String tokenName = startToken.name();
			// The decodeString arguments mix in the low 32 bits of paramLong, so both the table
			// index and the decoding key depend on the key this method was given.
			Object[] args = CodeWithMeReflection.packArgs(decodeString(-557833920 - -(char) -20395, 557833920 - (char) -22013,
					(int) paramLong) + tokenName);
			Method method = CodeWithMeReflection.resolveMethod(5935381066963766963L, paramLong);
			try {
				method.invoke(null, args);
				return;
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable localThrowable) {
			throw rethrow(localThrowable);
		}
	}

	/**
	 * Reads one JSON array whose START_ARRAY is the current token. It asks the filter at the start
	 * and at the end, and sends each element to the value reader with a null name. On success the
	 * parser is left just past END_ARRAY.
	 */
	private static void readArray(long paramLong, String paramString, JsonParser paramJsonParser,
			QueryFilter paramQueryFilter) throws IOException {
		try {
			long beginKey = paramLong ^ 0x295a3d75a3ddL;
			// Split in the same high/low way as in readObject; the two halves are passed to the
			// begin call at 888 with the name between them.
			int beginKeyHigh = (int) (beginKey >>> 32);
			long beginKeyLow = beginKey << 32 >>> 32;
			long elementKey = paramLong ^ 0x3957fbe5ba5bL;
			long endKey = paramLong ^ 0xa762d7a9b40L;
			long reportKey = paramLong ^ 0x55fdc2151389L;
			boolean bool = FeatureFlags2.isEnabled();
			JsonToken token = paramJsonParser.currentToken();
			boolean flag = bool;
			JsonToken startToken;
			reportStart: {
				IOException e;
				notArray: {
					IOException e1;
					IOException e2;
					beginFailed: {
						try {
							if (false) {
								throw (IOException) null;
							}
							startToken = token;
							// With this flag true, the start token is reported at 1082 without
							// being inspected.
							if (flag) {
								break reportStart;
							}
							if (startToken != JsonToken.START_ARRAY) {
								break notArray;
							}
						} catch (IOException e3) {
							try {
								throw throwError(e3);
							} catch (IOException e4) {
								e1 = e4;
								break beginFailed;
							}
						}
						elementsDone: {
							arrayEnded: {
								skipArray: {
									try {
										try {
											// An instance call on the filter decides whether to
											// enter the array. On false the array is skipped with
											// skipChildren at 953.
											Object[] args = CodeWithMeReflection.packArgs(beginKeyHigh, paramString, beginKeyLow);
											Method method = CodeWithMeReflection.resolveMethod(-1727409757354041007L, paramLong);
											boolean booleanValue;
											try {
												booleanValue = (Boolean) method.invoke(paramQueryFilter, args);
											} catch (InvocationTargetException e3) {
												throw e3.getTargetException();
											}
											if (!booleanValue) {
												break skipArray;
											}
										} catch (IOException e3) {
											e1 = e3;
											break beginFailed;
										}
										// Moves from START_ARRAY to the first element or
										// END_ARRAY, so an empty array ends the loop on its first
										// check.
										paramJsonParser.nextToken();
									} catch (IOException e3) {
										e2 = e3;
										throw throwError(e2);
									}
									elements: while (true) {
										if (paramJsonParser.currentToken() != JsonToken.END_ARRAY) {
											IOException e3;
											try {
												// Each element is passed with a null name to the
												// readScalarValue-shaped call. That call must
												// advance past the element, otherwise the loop keeps
												// reading the same token.
												Object[] args = CodeWithMeReflection.packArgs(null, elementKey, paramJsonParser,
														paramQueryFilter);
												Method method = CodeWithMeReflection.resolveMethod(-1727992962827509352L,
														paramLong);
												try {
													method.invoke(null, args);
												} catch (InvocationTargetException e4) {
													throw e4.getTargetException();
												}
											} catch (IOException e4) {
												e3 = e4;
												throw throwError(e3);
											}
											while (true) {
												try {
													if (false) {
														throw (IOException) null;
													}
													// With the flag false, the loop moves on to the next
													// element. With the flag true and a positive key, it
													// leaves to the end checks with token still holding
													// the START_ARRAY read at entry, because 955 is
													// skipped, and that token is then reported.
													boolean proceed = flag;
													if (paramLong > 0L) {
														if (proceed) {
															break elementsDone;
														}
														proceed = flag;
													}
													if (!proceed) {
														continue elements;
													}
												} catch (IOException e4) {
													e3 = e4;
													break;
												}
												if (paramLong >= 0L) {
													break elements;
												}
											}
											throw throwError(e3);
										}
										// Reaching END_ARRAY bypasses skipChildren, since the
										// elements have already been consumed.
										break arrayEnded;
									}
								}
								// On a refused array, skipChildren moves to the matching
								// END_ARRAY, so the end check below runs the same as for an
								// accepted array.
								paramJsonParser.skipChildren();
							}
							token = paramJsonParser.currentToken();
						}
						endDone: {
							JsonToken endToken;
							reportEndToken: {
								notEnd: {
									IOException e3;
									IOException e4;
									endCallFailed: {
										IOException e5;
										endCheckFailed: {
											try {
												if (false) {
													throw (IOException) null;
												}
												endToken = token;
												// A non-positive key jumps to the tail at 1051,
												// which returns without the end call when the flag
												// is false.
												if (paramLong <= 0L) {
													break endDone;
												}
												if (flag) {
													break reportEndToken;
												}
												if (endToken != JsonToken.END_ARRAY) {
													break notEnd;
												}
											} catch (IOException e6) {
												try {
													throw throwError(e6);
												} catch (IOException e7) {
													e5 = e7;
													break endCheckFailed;
												}
											}
											endRejected: {
												try {
													try {
														// On true, the parser advances past END_ARRAY for
														// the caller; on false, SkipSignal aborts the whole
														// read.
														Object[] args = CodeWithMeReflection.packArgs(endKey, paramString);
														Method method = CodeWithMeReflection.resolveMethod(-1727286003442521007L,
																paramLong);
														boolean booleanValue;
														try {
															booleanValue = (Boolean) method.invoke(paramQueryFilter, args);
														} catch (InvocationTargetException e6) {
															throw e6.getTargetException();
														}
														if (!booleanValue) {
															break endRejected;
														}
													} catch (IOException e6) {
														e5 = e6;
														break endCheckFailed;
													}
													paramJsonParser.nextToken();
													if (!flag) {
														return;
													}
												} catch (IOException e6) {
													e3 = e6;
													break endCallFailed;
												}
											}
											try {
												throw new SkipSignal();
											} catch (IOException e6) {
												e4 = e6;
												throw throwError(e4);
											}
										}
										try {
											throw throwError(e5);
										} catch (IOException e6) {
											e3 = e6;
										}
									}
									try {
										throw throwError(e3);
									} catch (IOException e5) {
										e4 = e5;
									}
									throw throwError(e4);
								}
								endToken = token;
							}
							try {
								// Reports an end token that is not END_ARRAY, using the same
								// report call as 1082.
								Object[] args = CodeWithMeReflection.packArgs(endToken, reportKey);
								Method method = CodeWithMeReflection.resolveMethod(-1728054678602375361L, paramLong);
								try {
									method.invoke(null, args);
								} catch (InvocationTargetException e3) {
									throw e3.getTargetException();
								}
							} catch (IOException e3) {
								e = e3;
								throw throwError(e);
							}
						}
						try {
							if (false) {
								throw (IOException) null;
							}
							if (flag) {
								break notArray;
							}
							return;
						} catch (IOException e3) {
							e = e3;
							throw throwError(e);
						}
					}
					try {
						throw throwError(e1);
					} catch (IOException e3) {
						e2 = e3;
					}
					throw throwError(e2);
				}
				try {
					if (false) {
						throw (IOException) null;
					}
					startToken = token;
					break reportStart;
				} catch (IOException e1) {
					e = e1;
				}
				throw throwError(e);
			}
			Object[] args = CodeWithMeReflection.packArgs(startToken, reportKey);
			Method method = CodeWithMeReflection.resolveMethod(-1728054678602375361L, paramLong);
			try {
				method.invoke(null, args);
				return;
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable localThrowable) {
			throw rethrow(localThrowable);
		}
	}

	/**
	 * Builds a message from a decoded table prefix and the token's enum name, and passes it as the
	 * only argument to a resolved static method shaped like fail. A null token would throw
	 * NullPointerException at name().
	 */
	private static void reportToken(JsonToken paramJsonToken, long paramLong) throws IOException {
		try {
			String tokenName = paramJsonToken.name();
			Object[] args = CodeWithMeReflection.packArgs(decodeString(-416278320 - -24438, 416278320 - 25943,
					(int) paramLong) + tokenName);
			Method method = CodeWithMeReflection.resolveMethod(-320642844546767007L, paramLong);
			try {
				method.invoke(null, args);
				return;
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable localThrowable) {
			throw rethrow(localThrowable);
		}
	}

	/**
	 * Never returns normally: every call ends in a JsonFormatException that carries the given
	 * message.
	 */
	private static void fail(String paramString) throws IOException {
		throw new JsonFormatException(paramString);
	}

	/**
	 * Returns its argument unchanged, with no wrapping. Call sites write `throw throwError(e)`, so
	 * the same exception object is thrown.
	 */
	private static Throwable throwError(Throwable paramThrowable) {
		return paramThrowable;
	}

	// Decodes one entry of the string table on first use and caches it.
	private static String decodeString(int paramInt0, int paramInt1, int paramInt2) {
		// Only the low 16 bits are kept, and with a table of two entries the result must be 0 or
		// 1, or the lookup below throws ArrayIndexOutOfBoundsException.
		int index = (paramInt0 ^ paramInt2 ^ 0xffff8133) & 0xffff;
		if (decodedStrings[index] == null) {
			char[] chars = encryptedStrings[index].toCharArray();
			int shift;
			// The low byte of the entry's first encoded char selects a shift from this 256-case
			// table, so an entry must hold at least one char.
			switch (chars[0] & 0xff) {
			case 0:
				shift = 120;
				break;
			case 1:
				shift = 71;
				break;
			case 2:
				shift = 75;
				break;
			case 3:
				shift = 5;
				break;
			case 4:
				shift = 104;
				break;
			case 5:
				shift = 97;
				break;
			case 6:
				shift = 198;
				break;
			case 7:
				shift = 23;
				break;
			case 8:
				shift = 93;
				break;
			case 9:
				shift = 127;
				break;
			case 10:
				shift = 208;
				break;
			case 11:
				shift = 143;
				break;
			case 12:
				shift = 66;
				break;
			case 13:
				shift = 189;
				break;
			case 14:
				shift = 210;
				break;
			case 15:
				shift = 165;
				break;
			case 16:
				shift = 157;
				break;
			case 17:
				shift = 124;
				break;
			case 18:
				shift = 138;
				break;
			case 19:
				shift = 59;
				break;
			case 20:
				shift = 137;
				break;
			case 21:
				shift = 150;
				break;
			case 22:
				shift = 147;
				break;
			case 23:
				shift = 64;
				break;
			case 24:
				shift = 7;
				break;
			case 25:
				shift = 102;
				break;
			case 26:
				shift = 246;
				break;
			case 27:
				shift = 191;
				break;
			case 28:
				shift = 226;
				break;
			case 29:
				shift = 117;
				break;
			case 30:
				shift = 221;
				break;
			case 31:
				shift = 228;
				break;
			case 32:
				shift = 36;
				break;
			case 33:
				shift = 248;
				break;
			case 34:
				shift = 232;
				break;
			case 35:
				shift = 19;
				break;
			case 36:
				shift = 231;
				break;
			case 37:
				shift = 76;
				break;
			case 38:
				shift = 182;
				break;
			case 39:
				shift = 133;
				break;
			case 40:
				shift = 73;
				break;
			case 41:
				shift = 103;
				break;
			case 42:
				shift = 237;
				break;
			case 43:
				shift = 239;
				break;
			case 44:
				shift = 109;
				break;
			case 45:
				shift = 49;
				break;
			case 46:
				shift = 122;
				break;
			case 47:
				shift = 20;
				break;
			case 48:
				shift = 131;
				break;
			case 49:
				shift = 105;
				break;
			case 50:
				shift = 77;
				break;
			case 51:
				shift = 173;
				break;
			case 52:
				shift = 249;
				break;
			case 53:
				shift = 101;
				break;
			case 54:
				shift = 4;
				break;
			case 55:
				shift = 175;
				break;
			case 56:
				shift = 82;
				break;
			case 57:
				shift = 177;
				break;
			case 58:
				shift = 186;
				break;
			case 59:
				shift = 247;
				break;
			case 60:
				shift = 44;
				break;
			case 61:
				shift = 154;
				break;
			case 62:
				shift = 94;
				break;
			case 63:
				shift = 67;
				break;
			case 64:
				shift = 91;
				break;
			case 65:
				shift = 155;
				break;
			case 66:
				shift = 206;
				break;
			case 67:
				shift = 151;
				break;
			case 68:
				shift = 145;
				break;
			case 69:
				shift = 234;
				break;
			case 70:
				shift = 68;
				break;
			case 71:
				shift = 52;
				break;
			case 72:
				shift = 202;
				break;
			case 73:
				shift = 149;
				break;
			case 74:
				shift = 99;
				break;
			case 75:
				shift = 30;
				break;
			case 76:
				shift = 224;
				break;
			case 77:
				shift = 188;
				break;
			case 78:
				shift = 17;
				break;
			case 79:
				shift = 35;
				break;
			case 80:
				shift = 1;
				break;
			case 81:
				shift = 238;
				break;
			case 82:
				shift = 63;
				break;
			case 83:
				shift = 111;
				break;
			case 84:
				shift = 18;
				break;
			case 85:
				shift = 88;
				break;
			case 86:
				shift = 144;
				break;
			case 87:
				shift = 194;
				break;
			case 88:
				shift = 126;
				break;
			case 89:
				shift = 116;
				break;
			case 90:
				shift = 211;
				break;
			case 91:
				shift = 207;
				break;
			case 92:
				shift = 223;
				break;
			case 93:
				shift = 203;
				break;
			case 94:
				shift = 172;
				break;
			case 95:
				shift = 81;
				break;
			case 96:
				shift = 24;
				break;
			case 97:
				shift = 204;
				break;
			case 98:
				shift = 16;
				break;
			case 99:
				shift = 148;
				break;
			case 100:
				shift = 112;
				break;
			case 101:
				shift = 142;
				break;
			case 102:
				shift = 195;
				break;
			case 103:
				shift = 235;
				break;
			case 104:
				shift = 156;
				break;
			case 105:
				shift = 79;
				break;
			case 106:
				shift = 205;
				break;
			case 107:
				shift = 9;
				break;
			case 108:
				shift = 130;
				break;
			case 109:
				shift = 227;
				break;
			case 110:
				shift = 139;
				break;
			case 111:
				shift = 45;
				break;
			case 112:
				shift = 174;
				break;
			case 113:
				shift = 153;
				break;
			case 114:
				shift = 78;
				break;
			case 115:
				shift = 96;
				break;
			case 116:
				shift = 219;
				break;
			case 117:
				shift = 193;
				break;
			case 118:
				shift = 41;
				break;
			case 119:
				shift = 216;
				break;
			case 120:
				shift = 3;
				break;
			case 121:
				shift = 184;
				break;
			case 122:
				shift = 29;
				break;
			case 123:
				shift = 190;
				break;
			case 124:
				shift = 164;
				break;
			case 125:
				shift = 85;
				break;
			case 126:
				shift = 56;
				break;
			case 127:
				shift = 230;
				break;
			case 128:
				shift = 50;
				break;
			case 129:
				shift = 212;
				break;
			case 130:
				shift = 141;
				break;
			case 131:
				shift = 34;
				break;
			case 132:
				shift = 65;
				break;
			case 133:
				shift = 200;
				break;
			case 134:
				shift = 13;
				break;
			case 135:
				shift = 159;
				break;
			case 136:
				shift = 161;
				break;
			case 137:
				shift = 61;
				break;
			case 138:
				shift = 199;
				break;
			case 139:
				shift = 121;
				break;
			case 140:
				shift = 123;
				break;
			case 141:
				shift = 222;
				break;
			case 142:
				shift = 26;
				break;
			case 143:
				shift = 167;
				break;
			case 144:
				shift = 46;
				break;
			case 145:
				shift = 245;
				break;
			case 146:
				shift = 72;
				break;
			case 147:
				shift = 241;
				break;
			case 148:
				shift = 217;
				break;
			case 149:
				shift = 100;
				break;
			case 150:
				shift = 42;
				break;
			case 151:
				shift = 146;
				break;
			case 152:
				shift = 201;
				break;
			case 153:
				shift = 240;
				break;
			case 154:
				shift = 233;
				break;
			case 155:
				shift = 166;
				break;
			case 156:
				shift = 215;
				break;
			case 157:
				shift = 209;
				break;
			case 158:
				shift = 51;
				break;
			case 159:
				shift = 125;
				break;
			case 160:
				shift = 252;
				break;
			case 161:
				shift = 60;
				break;
			case 162:
				shift = 119;
				break;
			case 163:
				shift = 37;
				break;
			case 164:
				shift = 136;
				break;
			case 165:
				shift = 62;
				break;
			case 166:
				shift = 213;
				break;
			case 167:
				shift = 187;
				break;
			case 168:
				shift = 12;
				break;
			case 169:
				shift = 10;
				break;
			case 170:
				shift = 6;
				break;
			case 171:
				shift = 54;
				break;
			case 172:
				shift = 98;
				break;
			case 173:
				shift = 43;
				break;
			case 174:
				shift = 229;
				break;
			case 175:
				shift = 27;
				break;
			case 176:
				shift = 168;
				break;
			case 177:
				shift = 69;
				break;
			case 178:
				shift = 87;
				break;
			case 179:
				shift = 21;
				break;
			case 180:
				shift = 90;
				break;
			case 181:
				shift = 236;
				break;
			case 182:
				shift = 180;
				break;
			case 183:
				shift = 47;
				break;
			case 184:
				shift = 128;
				break;
			case 185:
				shift = 53;
				break;
			case 186:
				shift = 22;
				break;
			case 187:
				shift = 11;
				break;
			case 188:
				shift = 162;
				break;
			case 189:
				shift = 110;
				break;
			case 190:
				shift = 251;
				break;
			case 191:
				shift = 244;
				break;
			case 192:
				shift = 140;
				break;
			case 193:
				shift = 242;
				break;
			case 194:
				shift = 84;
				break;
			case 195:
				shift = 39;
				break;
			case 196:
				shift = 253;
				break;
			case 197:
				shift = 118;
				break;
			case 198:
				shift = 89;
				break;
			case 199:
				shift = 220;
				break;
			case 200:
				shift = 135;
				break;
			case 201:
				shift = 95;
				break;
			case 202:
				shift = 80;
				break;
			case 203:
				shift = 134;
				break;
			case 204:
				shift = 169;
				break;
			case 205:
				shift = 40;
				break;
			case 206:
				shift = 74;
				break;
			case 207:
				shift = 152;
				break;
			case 208:
				shift = 243;
				break;
			case 209:
				shift = 254;
				break;
			case 210:
				shift = 48;
				break;
			case 211:
				shift = 114;
				break;
			case 212:
				shift = 185;
				break;
			case 213:
				shift = 132;
				break;
			case 214:
				shift = 113;
				break;
			case 215:
				shift = 57;
				break;
			case 216:
				shift = 250;
				break;
			case 217:
				shift = 214;
				break;
			case 218:
				shift = 181;
				break;
			case 219:
				shift = 218;
				break;
			case 220:
				shift = 183;
				break;
			case 221:
				shift = 108;
				break;
			case 222:
				shift = 115;
				break;
			case 223:
				shift = 38;
				break;
			case 224:
				shift = 2;
				break;
			case 225:
				shift = 33;
				break;
			case 226:
				shift = 129;
				break;
			case 227:
				shift = 31;
				break;
			case 228:
				shift = 58;
				break;
			case 229:
				shift = 255;
				break;
			case 230:
				shift = 196;
				break;
			case 231:
				shift = 197;
				break;
			case 232:
				shift = 32;
				break;
			case 233:
				shift = 70;
				break;
			case 234:
				shift = 106;
				break;
			case 235:
				shift = 107;
				break;
			case 236:
				shift = 55;
				break;
			case 237:
				shift = 192;
				break;
			case 238:
				shift = 15;
				break;
			case 239:
				shift = 14;
				break;
			case 240:
				shift = 171;
				break;
			case 241:
				shift = 8;
				break;
			case 242:
				shift = 86;
				break;
			case 243:
				shift = 160;
				break;
			case 244:
				shift = 92;
				break;
			case 245:
				shift = 178;
				break;
			case 246:
				shift = 0;
				break;
			case 247:
				shift = 179;
				break;
			case 248:
				shift = 176;
				break;
			case 249:
				shift = 225;
				break;
			case 250:
				shift = 163;
				break;
			case 251:
				shift = 25;
				break;
			case 252:
				shift = 83;
				break;
			case 253:
				shift = 28;
				break;
			case 254:
				shift = 158;
				break;
			default:
				shift = 170;
				break;
			}
			int mixed;
			// The even-position key comes from the low byte of paramInt1 ^ paramInt2 and the
			// odd-position key from the next byte, each minus shift and wrapped into 0..255.
			// Example: low byte 16 with shift 20 gives -4, which wraps to 252.
			int evenKey = ((mixed = paramInt1 ^ paramInt2) & 0xff) - shift;
			if (evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((mixed & 0xffff) >>> 8) - shift;
			if (oddKey < 0) {
				oddKey += 256;
			}
			// Each char is XORed with its parity's key. That key is then rotated right by 3 within
			// 8 bits and XORed with the decoded char, so every output char depends on all earlier
			// chars of the same parity. Example: 252 rotates to 159 before that XOR.
			for (int pos = 0; pos < chars.length; pos++) {
				int parity = pos % 2;
				char c = chars[pos];
				if (parity == 0) {
					chars[pos] = (char) (c ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
				} else {
					chars[pos] = (char) (c ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
				}
			}
			// Interned and cached, so later calls with the same index return this String without
			// decoding again.
			decodedStrings[index] = new String(chars).intern();
		}
		return decodedStrings[index];
	}

	/**
	 * Throws its argument unchanged, checked or not. T is inferred as RuntimeException at each
	 * call site and the cast is erased, so nothing is checked at run time. The RuntimeException
	 * return type lets callers write `throw rethrow(t)`, which tells the compiler that path ends.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable) throws T {
		throw (T) paramThrowable;
	}
}
