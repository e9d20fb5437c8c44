/*
 * Holds a fixed table of int data for other code to read directly: 130 public static final int
 * arrays named STYLEABLE_, built once in the static initializer, and 354 public static final int
 * constants named ATTR_, each between 0 and 64. The class has no methods, and nothing in it ties a
 * particular constant to a particular array. Reading an ATTR_ constant never runs the static
 * initializer, because each is a compile-time constant whose value is copied into the class that
 * reads it. The first read of a STYLEABLE_ field does run the initializer. The arrays are shared
 * mutable objects, so a write to one of their elements is seen by every later reader.
 */
package app.resources;

/**
 * Final, so it cannot be subclassed. No constructor is written, so Java supplies a public
 * no-argument one, and an instance carries no state because every field is static.
 */
public final class ResourceIds {
    /**
     * Each STYLEABLE_ field is a blank final: the compiler requires the static initializer to
     * assign it exactly once, so adding a field without an assignment, or assigning one twice,
     * fails to compile. Final fixes only the reference, not the contents, so elements can still be
     * overwritten at run time, and the change is then visible through the field everywhere. Being
     * blank, these are not constant variables, so reading one triggers class initialization.
     */
    public static final int[] STYLEABLE_a;
    public static final int[] STYLEABLE_b;
    public static final int[] STYLEABLE_c;
    public static final int[] STYLEABLE_d;
    public static final int[] STYLEABLE_e;
    public static final int[] STYLEABLE_f;
    public static final int[] STYLEABLE_g;
    public static final int[] STYLEABLE_h;
    public static final int[] STYLEABLE_i;
    public static final int[] STYLEABLE_j;
    public static final int[] STYLEABLE_k;
    public static final int[] STYLEABLE_l;
    public static final int[] STYLEABLE_m;
    public static final int[] STYLEABLE_p;
    public static final int[] STYLEABLE_q;
    public static final int[] STYLEABLE_r;
    public static final int[] STYLEABLE_s;
    public static final int[] STYLEABLE_t;
    public static final int[] STYLEABLE_u;
    public static final int[] STYLEABLE_C;
    public static final int[] STYLEABLE_L;
    public static final int[] STYLEABLE_M;
    public static final int[] STYLEABLE_O;
    public static final int[] STYLEABLE_g0;
    public static final int[] STYLEABLE_h0;
    public static final int[] STYLEABLE_j0;
    public static final int[] STYLEABLE_Z0;
    public static final int[] STYLEABLE_h1;
    public static final int[] STYLEABLE_l1;
    public static final int[] STYLEABLE_o1;
    public static final int[] STYLEABLE_s1;
    public static final int[] STYLEABLE_t1;
    public static final int[] STYLEABLE_u1;
    public static final int[] STYLEABLE_v1;
    public static final int[] STYLEABLE_w1;
    public static final int[] STYLEABLE_x1;
    public static final int[] STYLEABLE_y1;
    public static final int[] STYLEABLE_z1;
    public static final int[] STYLEABLE_A1;
    public static final int[] STYLEABLE_B1;
    public static final int[] STYLEABLE_C1;
    public static final int[] STYLEABLE_D1;
    public static final int[] STYLEABLE_E1;
    public static final int[] STYLEABLE_F1;
    public static final int[] STYLEABLE_I1;
    public static final int[] STYLEABLE_Y1;
    public static final int[] STYLEABLE_a2;
    public static final int[] STYLEABLE_d2;
    public static final int[] STYLEABLE_e2;
    public static final int[] STYLEABLE_f2;
    public static final int[] STYLEABLE_j2;
    public static final int[] STYLEABLE_k2;
    public static final int[] STYLEABLE_l2;
    public static final int[] STYLEABLE_m2;
    public static final int[] STYLEABLE_n2;
    public static final int[] STYLEABLE_o2;
    public static final int[] STYLEABLE_p2;
    public static final int[] STYLEABLE_q2;
    public static final int[] STYLEABLE_r2;
    public static final int[] STYLEABLE_s2;
    public static final int[] STYLEABLE_t2;
    public static final int[] STYLEABLE_u2;
    public static final int[] STYLEABLE_v2;
    public static final int[] STYLEABLE_y2;
    public static final int[] STYLEABLE_z2;
    public static final int[] STYLEABLE_E2;
    public static final int[] STYLEABLE_F2;
    public static final int[] STYLEABLE_H2;
    public static final int[] STYLEABLE_b3;
    public static final int[] STYLEABLE_f3;
    public static final int[] STYLEABLE_o3;
    public static final int[] STYLEABLE_z3;
    public static final int[] STYLEABLE_J3;
    public static final int[] STYLEABLE_M3;
    public static final int[] STYLEABLE_P3;
    public static final int[] STYLEABLE_S3;
    public static final int[] STYLEABLE_W3;
    public static final int[] STYLEABLE_a4;
    public static final int[] STYLEABLE_b4;
    public static final int[] STYLEABLE_f4;
    public static final int[] STYLEABLE_g4;
    public static final int[] STYLEABLE_h4;
    public static final int[] STYLEABLE_i4;
    public static final int[] STYLEABLE_j4;
    public static final int[] STYLEABLE_k4;
    public static final int[] STYLEABLE_l4;
    public static final int[] STYLEABLE_m4;
    public static final int[] STYLEABLE_n4;
    public static final int[] STYLEABLE_o4;
    public static final int[] STYLEABLE_A4;
    public static final int[] STYLEABLE_B4;
    public static final int[] STYLEABLE_C4;
    public static final int[] STYLEABLE_D4;
    public static final int[] STYLEABLE_E4;
    public static final int[] STYLEABLE_F4;
    public static final int[] STYLEABLE_G4;
    public static final int[] STYLEABLE_H4;
    public static final int[] STYLEABLE_J4;
    public static final int[] STYLEABLE_M4;
    public static final int[] STYLEABLE_N4;
    public static final int[] STYLEABLE_O4;
    public static final int[] STYLEABLE_P4;
    public static final int[] STYLEABLE_R4;
    public static final int[] STYLEABLE_S4;
    public static final int[] STYLEABLE_d5;
    public static final int[] STYLEABLE_e5;
    public static final int[] STYLEABLE_A5;
    public static final int[] STYLEABLE_B5;
    public static final int[] STYLEABLE_K5;
    public static final int[] STYLEABLE_L5;
    public static final int[] STYLEABLE_M5;
    public static final int[] STYLEABLE_N5;
    public static final int[] STYLEABLE_O5;
    public static final int[] STYLEABLE_P5;
    public static final int[] STYLEABLE_Q5;
    public static final int[] STYLEABLE_S5;
    public static final int[] STYLEABLE_T5;
    public static final int[] STYLEABLE_u6;
    public static final int[] STYLEABLE_I6;
    public static final int[] STYLEABLE_K6;
    public static final int[] STYLEABLE_W7;
    public static final int[] STYLEABLE_a8;
    public static final int[] STYLEABLE_b8;
    public static final int[] STYLEABLE_j8;
    public static final int[] STYLEABLE_k8;
    public static final int[] STYLEABLE_l8;
    public static final int[] STYLEABLE_m8;
    public static final int[] STYLEABLE_n8;
    public static final int[] STYLEABLE_o8;
    public static final int[] STYLEABLE_p8;
    /**
     * Each ATTR_ field is a constant variable, an int literal assigned at declaration, so javac
     * copies its value into every class that reads it. If a value here changes and those classes
     * are not recompiled, they keep the old number. Reading one of these never triggers this
     * class's static initializer. The constants are listed by name, uppercase letters before
     * lowercase and then by digit, not by value.
     */
    public static final int ATTR_A = 5;
    public static final int ATTR_A0 = 16;
    /**
     * Values repeat freely: ATTR_A2, ATTR_A3, ATTR_C5, ATTR_G1 and others all hold 0, so a value
     * alone cannot tell which constant produced it. Java rejects duplicate case values, so two
     * constants with the same value cannot both be case labels in one switch. ATTR_A and ATTR_A6,
     * both 5, are one such pair.
     */
    public static final int ATTR_A2 = 0;
    public static final int ATTR_A3 = 0;
    public static final int ATTR_A6 = 5;
    /**
     * Used as an index, 41 is out of range for any array with 41 or fewer entries. On STYLEABLE_a,
     * which has 29, it throws ArrayIndexOutOfBoundsException, while STYLEABLE_j0, with 42 entries,
     * accepts it as its last index.
     */
    public static final int ATTR_A7 = 41;
    public static final int ATTR_B = 6;
    public static final int ATTR_B0 = 17;
    public static final int ATTR_B2 = 1;
    public static final int ATTR_B3 = 1;
    public static final int ATTR_B6 = 6;
    public static final int ATTR_B7 = 42;
    public static final int ATTR_C0 = 18;
    public static final int ATTR_C2 = 2;
    public static final int ATTR_C3 = 2;
    public static final int ATTR_C5 = 0;
    public static final int ATTR_C6 = 7;
    public static final int ATTR_C7 = 43;
    public static final int ATTR_D = 1;
    public static final int ATTR_D0 = 19;
    public static final int ATTR_D2 = 3;
    public static final int ATTR_D3 = 3;
    public static final int ATTR_D5 = 1;
    public static final int ATTR_D6 = 8;
    public static final int ATTR_D7 = 44;
    public static final int ATTR_E = 2;
    public static final int ATTR_E0 = 20;
    public static final int ATTR_E3 = 4;
    public static final int ATTR_E5 = 2;
    public static final int ATTR_E6 = 9;
    public static final int ATTR_E7 = 45;
    public static final int ATTR_F = 3;
    public static final int ATTR_F0 = 21;
    public static final int ATTR_F3 = 5;
    public static final int ATTR_F5 = 3;
    public static final int ATTR_F6 = 10;
    public static final int ATTR_F7 = 46;
    public static final int ATTR_G = 4;
    public static final int ATTR_G0 = 22;
    public static final int ATTR_G1 = 0;
    public static final int ATTR_G2 = 0;
    public static final int ATTR_G3 = 6;
    public static final int ATTR_G5 = 4;
    public static final int ATTR_G6 = 12;
    public static final int ATTR_G7 = 47;
    public static final int ATTR_H = 5;
    public static final int ATTR_H0 = 23;
    public static final int ATTR_H1 = 1;
    public static final int ATTR_H3 = 10;
    public static final int ATTR_H5 = 5;
    public static final int ATTR_H6 = 14;
    public static final int ATTR_H7 = 48;
    public static final int ATTR_I = 6;
    public static final int ATTR_I0 = 24;
    public static final int ATTR_I2 = 0;
    public static final int ATTR_I3 = 11;
    public static final int ATTR_I4 = 0;
    public static final int ATTR_I5 = 6;
    public static final int ATTR_I7 = 49;
    public static final int ATTR_J = 7;
    public static final int ATTR_J0 = 25;
    public static final int ATTR_J1 = 0;
    public static final int ATTR_J2 = 1;
    public static final int ATTR_J5 = 7;
    public static final int ATTR_J6 = 0;
    public static final int ATTR_J7 = 50;
    public static final int ATTR_K = 8;
    public static final int ATTR_K0 = 26;
    public static final int ATTR_K1 = 1;
    public static final int ATTR_K2 = 2;
    public static final int ATTR_K3 = 0;
    public static final int ATTR_K4 = 0;
    public static final int ATTR_K7 = 51;
    public static final int ATTR_L0 = 27;
    public static final int ATTR_L1 = 2;
    public static final int ATTR_L2 = 3;
    public static final int ATTR_L3 = 1;
    public static final int ATTR_L4 = 1;
    public static final int ATTR_L6 = 0;
    public static final int ATTR_L7 = 52;
    public static final int ATTR_M0 = 28;
    public static final int ATTR_M1 = 3;
    public static final int ATTR_M2 = 4;
    public static final int ATTR_M6 = 1;
    public static final int ATTR_M7 = 53;
    /**
     * ATTR_N holds 0, the first position of any non-empty array. On STYLEABLE_d, which is empty,
     * even index 0 throws ArrayIndexOutOfBoundsException.
     */
    public static final int ATTR_N = 0;
    public static final int ATTR_N0 = 29;
    public static final int ATTR_N1 = 4;
    public static final int ATTR_N2 = 5;
    public static final int ATTR_N3 = 0;
    public static final int ATTR_N6 = 2;
    public static final int ATTR_N7 = 54;
    public static final int ATTR_O0 = 30;
    public static final int ATTR_O1 = 5;
    public static final int ATTR_O2 = 6;
    public static final int ATTR_O3 = 1;
    public static final int ATTR_O6 = 3;
    public static final int ATTR_O7 = 57;
    public static final int ATTR_P = 0;
    public static final int ATTR_P0 = 31;
    public static final int ATTR_P1 = 6;
    public static final int ATTR_P2 = 7;
    public static final int ATTR_P6 = 4;
    public static final int ATTR_P7 = 58;
    public static final int ATTR_Q = 1;
    public static final int ATTR_Q0 = 32;
    public static final int ATTR_Q1 = 7;
    public static final int ATTR_Q2 = 8;
    public static final int ATTR_Q3 = 0;
    public static final int ATTR_Q4 = 0;
    public static final int ATTR_Q6 = 5;
    public static final int ATTR_Q7 = 59;
    public static final int ATTR_R = 2;
    public static final int ATTR_R0 = 33;
    public static final int ATTR_R1 = 8;
    public static final int ATTR_R2 = 9;
    public static final int ATTR_R3 = 1;
    public static final int ATTR_R5 = 0;
    public static final int ATTR_R6 = 6;
    public static final int ATTR_R7 = 60;
    public static final int ATTR_S = 3;
    public static final int ATTR_S0 = 34;
    public static final int ATTR_S1 = 9;
    public static final int ATTR_S2 = 10;
    public static final int ATTR_S6 = 7;
    public static final int ATTR_S7 = 61;
    public static final int ATTR_T = 4;
    public static final int ATTR_T0 = 35;
    public static final int ATTR_T1 = 10;
    public static final int ATTR_T2 = 11;
    public static final int ATTR_T3 = 0;
    public static final int ATTR_T4 = 0;
    public static final int ATTR_T6 = 8;
    public static final int ATTR_T7 = 62;
    public static final int ATTR_U = 5;
    public static final int ATTR_U0 = 36;
    public static final int ATTR_U1 = 11;
    public static final int ATTR_U2 = 12;
    public static final int ATTR_U3 = 1;
    public static final int ATTR_U4 = 1;
    public static final int ATTR_U5 = 0;
    public static final int ATTR_U6 = 9;
    public static final int ATTR_U7 = 63;
    public static final int ATTR_V = 6;
    public static final int ATTR_V0 = 37;
    public static final int ATTR_V1 = 12;
    public static final int ATTR_V2 = 13;
    public static final int ATTR_V3 = 2;
    public static final int ATTR_V4 = 2;
    public static final int ATTR_V5 = 1;
    public static final int ATTR_V6 = 10;
    /**
     * At 64, ATTR_V7 holds the largest value among the ATTR_ constants. Used as an index, it fits
     * only arrays with at least 65 entries, such as STYLEABLE_K6, which has exactly 65, or
     * STYLEABLE_t. On STYLEABLE_a, with 29 entries, it throws.
     */
    public static final int ATTR_V7 = 64;
    public static final int ATTR_W = 7;
    public static final int ATTR_W0 = 39;
    public static final int ATTR_W1 = 15;
    public static final int ATTR_W2 = 14;
    public static final int ATTR_W4 = 3;
    public static final int ATTR_W5 = 2;
    public static final int ATTR_W6 = 11;
    public static final int ATTR_X = 8;
    public static final int ATTR_X0 = 40;
    public static final int ATTR_X1 = 16;
    public static final int ATTR_X2 = 15;
    public static final int ATTR_X3 = 0;
    public static final int ATTR_X4 = 4;
    public static final int ATTR_X5 = 3;
    public static final int ATTR_X6 = 12;
    /**
     * ATTR_X7, ATTR_Y7 and ATTR_Z7 hold 0, 1 and 2 while ATTR_A7 holds 41, so a constant's place
     * in this name-sorted list says nothing about its value.
     */
    public static final int ATTR_X7 = 0;
    public static final int ATTR_Y = 9;
    public static final int ATTR_Y0 = 41;
    public static final int ATTR_Y2 = 16;
    public static final int ATTR_Y3 = 1;
    public static final int ATTR_Y4 = 5;
    public static final int ATTR_Y5 = 4;
    public static final int ATTR_Y6 = 13;
    public static final int ATTR_Y7 = 1;
    public static final int ATTR_Z = 10;
    public static final int ATTR_Z1 = 0;
    public static final int ATTR_Z2 = 19;
    public static final int ATTR_Z3 = 2;
    public static final int ATTR_Z4 = 6;
    public static final int ATTR_Z5 = 5;
    public static final int ATTR_Z6 = 14;
    public static final int ATTR_Z7 = 2;
    public static final int ATTR_a0 = 11;
    public static final int ATTR_a1 = 0;
    public static final int ATTR_a3 = 20;
    public static final int ATTR_a5 = 7;
    public static final int ATTR_a6 = 6;
    public static final int ATTR_a7 = 15;
    public static final int ATTR_b0 = 12;
    public static final int ATTR_b1 = 1;
    public static final int ATTR_b2 = 0;
    public static final int ATTR_b5 = 8;
    public static final int ATTR_b6 = 7;
    public static final int ATTR_b7 = 16;
    public static final int ATTR_c0 = 13;
    public static final int ATTR_c1 = 2;
    public static final int ATTR_c2 = 1;
    public static final int ATTR_c3 = 0;
    public static final int ATTR_c4 = 0;
    public static final int ATTR_c5 = 9;
    public static final int ATTR_c6 = 8;
    public static final int ATTR_c7 = 17;
    public static final int ATTR_c8 = 0;
    public static final int ATTR_d0 = 14;
    public static final int ATTR_d1 = 3;
    public static final int ATTR_d3 = 1;
    public static final int ATTR_d4 = 1;
    public static final int ATTR_d6 = 9;
    public static final int ATTR_d7 = 18;
    public static final int ATTR_d8 = 1;
    public static final int ATTR_e0 = 15;
    public static final int ATTR_e1 = 4;
    public static final int ATTR_e3 = 2;
    public static final int ATTR_e4 = 2;
    public static final int ATTR_e6 = 10;
    public static final int ATTR_e7 = 19;
    public static final int ATTR_e8 = 2;
    public static final int ATTR_f0 = 16;
    public static final int ATTR_f1 = 5;
    public static final int ATTR_f5 = 0;
    public static final int ATTR_f6 = 11;
    public static final int ATTR_f7 = 20;
    public static final int ATTR_f8 = 3;
    public static final int ATTR_g1 = 6;
    public static final int ATTR_g2 = 0;
    public static final int ATTR_g3 = 1;
    public static final int ATTR_g5 = 2;
    public static final int ATTR_g6 = 12;
    public static final int ATTR_g7 = 21;
    public static final int ATTR_g8 = 4;
    public static final int ATTR_h2 = 1;
    public static final int ATTR_h3 = 2;
    public static final int ATTR_h5 = 3;
    public static final int ATTR_h6 = 13;
    public static final int ATTR_h7 = 22;
    public static final int ATTR_h8 = 5;
    public static final int ATTR_i0 = 3;
    public static final int ATTR_i1 = 0;
    public static final int ATTR_i2 = 2;
    public static final int ATTR_i3 = 3;
    public static final int ATTR_i5 = 4;
    public static final int ATTR_i6 = 14;
    public static final int ATTR_i7 = 23;
    public static final int ATTR_i8 = 6;
    public static final int ATTR_j1 = 1;
    public static final int ATTR_j3 = 4;
    public static final int ATTR_j5 = 5;
    public static final int ATTR_j6 = 15;
    public static final int ATTR_j7 = 24;
    public static final int ATTR_k0 = 0;
    public static final int ATTR_k1 = 2;
    public static final int ATTR_k3 = 6;
    public static final int ATTR_k5 = 6;
    public static final int ATTR_k6 = 16;
    public static final int ATTR_k7 = 25;
    public static final int ATTR_l0 = 1;
    public static final int ATTR_l3 = 7;
    public static final int ATTR_l5 = 7;
    public static final int ATTR_l6 = 17;
    public static final int ATTR_l7 = 26;
    public static final int ATTR_m0 = 2;
    public static final int ATTR_m1 = 0;
    public static final int ATTR_m3 = 8;
    public static final int ATTR_m5 = 8;
    public static final int ATTR_m6 = 18;
    public static final int ATTR_m7 = 27;
    /**
     * ATTR_n and ATTR_N are separate fields because Java names are case-sensitive. Both hold 0
     * here, but editing one leaves the other unchanged.
     */
    public static final int ATTR_n = 0;
    public static final int ATTR_n0 = 3;
    public static final int ATTR_n1 = 1;
    public static final int ATTR_n3 = 9;
    public static final int ATTR_n5 = 9;
    public static final int ATTR_n6 = 19;
    public static final int ATTR_n7 = 28;
    public static final int ATTR_o = 1;
    public static final int ATTR_o0 = 4;
    public static final int ATTR_o5 = 10;
    public static final int ATTR_o6 = 20;
    public static final int ATTR_o7 = 29;
    public static final int ATTR_p0 = 5;
    public static final int ATTR_p1 = 0;
    public static final int ATTR_p3 = 0;
    public static final int ATTR_p4 = 0;
    public static final int ATTR_p5 = 11;
    public static final int ATTR_p6 = 21;
    public static final int ATTR_p7 = 30;
    public static final int ATTR_q0 = 6;
    public static final int ATTR_q1 = 1;
    public static final int ATTR_q3 = 1;
    public static final int ATTR_q4 = 1;
    public static final int ATTR_q5 = 12;
    public static final int ATTR_q6 = 22;
    public static final int ATTR_q7 = 31;
    public static final int ATTR_r0 = 7;
    public static final int ATTR_r1 = 2;
    public static final int ATTR_r3 = 2;
    public static final int ATTR_r4 = 2;
    public static final int ATTR_r5 = 13;
    public static final int ATTR_r6 = 23;
    public static final int ATTR_r7 = 32;
    public static final int ATTR_s0 = 8;
    public static final int ATTR_s3 = 3;
    public static final int ATTR_s4 = 3;
    public static final int ATTR_s5 = 14;
    public static final int ATTR_s6 = 24;
    public static final int ATTR_s7 = 33;
    public static final int ATTR_t0 = 9;
    public static final int ATTR_t3 = 4;
    public static final int ATTR_t4 = 4;
    public static final int ATTR_t5 = 15;
    public static final int ATTR_t6 = 25;
    public static final int ATTR_t7 = 34;
    public static final int ATTR_u0 = 10;
    public static final int ATTR_u3 = 5;
    public static final int ATTR_u4 = 5;
    public static final int ATTR_u5 = 16;
    public static final int ATTR_u7 = 35;
    public static final int ATTR_v = 0;
    public static final int ATTR_v0 = 11;
    public static final int ATTR_v3 = 6;
    public static final int ATTR_v4 = 6;
    public static final int ATTR_v5 = 17;
    public static final int ATTR_v6 = 0;
    public static final int ATTR_v7 = 36;
    public static final int ATTR_w = 1;
    public static final int ATTR_w0 = 12;
    public static final int ATTR_w2 = 0;
    public static final int ATTR_w3 = 7;
    public static final int ATTR_w4 = 7;
    public static final int ATTR_w5 = 18;
    public static final int ATTR_w6 = 1;
    public static final int ATTR_w7 = 37;
    public static final int ATTR_x = 2;
    public static final int ATTR_x0 = 13;
    public static final int ATTR_x2 = 1;
    public static final int ATTR_x3 = 8;
    public static final int ATTR_x4 = 8;
    public static final int ATTR_x5 = 19;
    public static final int ATTR_x6 = 2;
    public static final int ATTR_x7 = 38;
    public static final int ATTR_y = 3;
    public static final int ATTR_y0 = 14;
    public static final int ATTR_y3 = 9;
    public static final int ATTR_y4 = 9;
    public static final int ATTR_y5 = 20;
    public static final int ATTR_y6 = 3;
    public static final int ATTR_y7 = 39;
    public static final int ATTR_z = 4;
    public static final int ATTR_z0 = 15;
    public static final int ATTR_z4 = 10;
    public static final int ATTR_z5 = 21;
    public static final int ATTR_z6 = 4;
    public static final int ATTR_z7 = 40;

    static {
        // Runs once, when the JVM initializes the class on its first active use, such as the first
        // read of any STYLEABLE_ field. Each statement allocates a new array, so no two fields
        // share one array object even where their contents match. STYLEABLE_a gets 29 entries in
        // ascending numeric order, with valid indexes 0 to 28. Inserting or removing an entry
        // shifts every later entry by one position, so a read by a fixed index would then return a
        // different value.
        STYLEABLE_a = new int[]{2130968649, 2130968656, 2130968657, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968916, 2130968941, 2130968942, 2130968972, 2130969076, 2130969083, 2130969089, 2130969090, 2130969105, 2130969125, 2130969145, 2130969275, 2130969455, 2130969509, 2130969528, 2130969529, 2130969654, 2130969658, 2130969774, 2130969786};
        // A one-entry array, so only index 0 is valid. Its value 16842931 is also index 0 of
        // STYLEABLE_B1 and STYLEABLE_u2, one case of a value recurring across arrays.
        STYLEABLE_b = new int[]{16842931};
        STYLEABLE_c = new int[]{16843071};
        // An empty array, not null: its length is 0, a loop over it runs zero times, and reading
        // any index, even 0, throws ArrayIndexOutOfBoundsException.
        STYLEABLE_d = new int[0];
        // Five of these six entries also appear in STYLEABLE_a, but at other positions: 2130969076
        // is index 3 here and index 13 there. An index is meaningful only for the array it was
        // taken from.
        STYLEABLE_e = new int[]{2130968649, 2130968656, 2130968832, 2130969076, 2130969658, 2130969786};
        STYLEABLE_f = new int[]{2130968998, 2130969131};
        // Eight entries in ascending order, and 16842994 at index 0 is the only one below 17
        // million. Values such as 2130969607 stay under Integer.MAX_VALUE, 2147483647, so they are
        // legal int literals; a literal above that limit would not compile.
        STYLEABLE_g = new int[]{16842994, 2130968748, 2130968749, 2130969264, 2130969265, 2130969451, 2130969605, 2130969607};
        STYLEABLE_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        STYLEABLE_i = new int[]{16842960, 16843161};
        STYLEABLE_j = new int[]{16843161, 16843849, 16843850, 16843851};
        // The value 2130968972 sits at index 3 here, at index 12 in STYLEABLE_a, at index 1 in
        // STYLEABLE_L and at index 4 in STYLEABLE_I1. A position found in one array therefore
        // cannot be reused for another array that holds the same value.
        STYLEABLE_k = new int[]{16842964, 16843919, 16844096, 2130968972, 2130968999, 2130969254, 2130969255, 2130969648};
        STYLEABLE_l = new int[]{2130969642, 2130969643, 2130969645, 2130969646};
        STYLEABLE_m = new int[]{2130969249, 2130969250};
        STYLEABLE_p = new int[]{16843033, 2130969633, 2130969772, 2130969773};
        STYLEABLE_q = new int[]{16843074, 2130969766, 2130969767, 2130969768};
        STYLEABLE_r = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // 22 entries. The value at index 0, 16842804, is also index 0 of STYLEABLE_r,
        // STYLEABLE_j0, STYLEABLE_W3, STYLEABLE_W7 and STYLEABLE_b8.
        STYLEABLE_s = new int[]{16842804, 2130968643, 2130968644, 2130968645, 2130968646, 2130968647, 2130968953, 2130968954, 2130968955, 2130968956, 2130968958, 2130968959, 2130968960, 2130968961, 2130968975, 2130969030, 2130969054, 2130969063, 2130969170, 2130969257, 2130969706, 2130969742};
        // The longest array in the class, with more than 120 entries, and only its first two lie
        // below 17 million. Most of the rest come in runs of consecutive values, but the runs have
        // holes between them, so an entry's index cannot be worked out from its value by
        // subtraction.
        STYLEABLE_t = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968615, 2130968618, 2130968619, 2130968620, 2130968621, 2130968642, 2130968687, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968751, 2130968752, 2130968778, 2130968787, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968853, 2130968854, 2130968861, 2130968888, 2130968932, 2130968937, 2130968938, 2130968946, 2130968948, 2130968963, 2130968964, 2130968968, 2130968969, 2130968971, 2130969089, 2130969119, 2130969260, 2130969261, 2130969262, 2130969263, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969484, 2130969485, 2130969486, 2130969508, 2130969510, 2130969536, 2130969538, 2130969539, 2130969540, 2130969574, 2130969579, 2130969581, 2130969582, 2130969621, 2130969622, 2130969671, 2130969718, 2130969720, 2130969721, 2130969722, 2130969724, 2130969725, 2130969726, 2130969727, 2130969736, 2130969737, 2130969788, 2130969789, 2130969790, 2130969791, 2130969823, 2130969838, 2130969839, 2130969840, 2130969841, 2130969842, 2130969843, 2130969844, 2130969845, 2130969846, 2130969847};
        STYLEABLE_u = new int[]{2130968650, 2130968661, 2130968663, 2130969091, 2130969337, 2130969463, 2130969822};
        STYLEABLE_C = new int[]{16843065, 2130969081, 2130969126, 2130969398, 2130969594, 2130969596, 2130969798, 2130969801, 2130969803};
        STYLEABLE_L = new int[]{2130968658, 2130968972, 2130969011, 2130969012, 2130969014, 2130969015, 2130969016, 2130969084, 2130969477, 2130969479, 2130969480};
        STYLEABLE_M = new int[]{2130969140};
        // 18 entries. Indexes 12 to 15 hold 2130969477, 2130969479, 2130969480 and 2130969483,
        // which are the exact contents of STYLEABLE_m2 in the same order. The last two entries are
        // the pair that makes up STYLEABLE_P3.
        STYLEABLE_O = new int[]{16843039, 16843840, 2130968658, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968676, 2130968677, 2130968678, 2130969070, 2130969477, 2130969479, 2130969480, 2130969483, 2130969587, 2130969590};
        STYLEABLE_g0 = new int[]{2130968627};
        STYLEABLE_h0 = new int[]{16843071, 16843072, 2130968755, 2130968756, 2130968757, 2130968759, 2130968760, 2130968761, 2130968879, 2130968880, 2130968882, 2130968883, 2130968885};
        // 42 entries, valid indexes 0 to 41, and the first seven lie below 17 million.
        STYLEABLE_j0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968781, 2130968782, 2130968785, 2130968786, 2130968788, 2130968789, 2130968790, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968803, 2130968804, 2130968805, 2130968807, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130968988, 2130969082, 2130969106, 2130969111, 2130969552, 2130969587, 2130969590, 2130969601, 2130969738, 2130969747};
        STYLEABLE_Z0 = new int[]{2130968780, 2130968799, 2130968800, 2130968801, 2130969583, 2130969608, 2130969610};
        STYLEABLE_h1 = new int[]{2130969127, 2130969129, 2130969130};
        STYLEABLE_l1 = new int[]{2130968821, 2130968824};
        STYLEABLE_o1 = new int[]{2130968822, 2130969318, 2130969584};
        // 20 entries, including the run 2130969001 to 2130969007 at indexes 3 to 9.
        STYLEABLE_s1 = new int[]{2130968836, 2130968837, 2130968886, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969010, 2130969065, 2130969341, 2130969559, 2130969561, 2130969649, 2130969774, 2130969776, 2130969777, 2130969787};
        STYLEABLE_t1 = new int[]{2130969179, 2130969180};
        STYLEABLE_u1 = new int[]{16843173, 16843551, 16844359, 2130968628, 2130969166};
        STYLEABLE_v1 = new int[]{16843015, 2130968746, 2130968753, 2130968754};
        // More than 120 entries. Like STYLEABLE_x1, it holds every value in the run from
        // 2130969181 to 2130969226.
        STYLEABLE_w1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968633, 2130968665, 2130968666, 2130968667, 2130968773, 2130968868, 2130968869, 2130968952, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969072, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969228, 2130969229, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969242, 2130969252, 2130969432, 2130969433, 2130969492, 2130969500, 2130969506, 2130969530, 2130969531, 2130969532, 2130969806, 2130969808, 2130969810, 2130969828};
        // Unlike STYLEABLE_w1, it holds none of 16843551 to 16843560 and adds values such as
        // 16844091 and 16844092. Index 1 is 16842965 here and 16842960 there, so the two arrays
        // diverge from index 1 onward.
        STYLEABLE_x1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968665, 2130968666, 2130968667, 2130968773, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968865, 2130968868, 2130968869, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969072, 2130969172, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969228, 2130969229, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969242, 2130969247, 2130969252};
        STYLEABLE_y1 = new int[]{2130968871, 2130969505};
        // Close to STYLEABLE_w1 but not equal: it adds 16843189 and 16843190 and lacks 2130969199
        // and 2130969222. So 16843551 is index 13 in STYLEABLE_w1 but index 15 here, and later
        // shared values move by different amounts.
        STYLEABLE_z1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968633, 2130968665, 2130968666, 2130968667, 2130968773, 2130968864, 2130968868, 2130968869, 2130968931, 2130968952, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969072, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969223, 2130969224, 2130969225, 2130969226, 2130969228, 2130969229, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969242, 2130969252, 2130969432, 2130969433, 2130969492, 2130969500, 2130969506, 2130969532, 2130969808, 2130969810};
        STYLEABLE_A1 = new int[]{2130969165, 2130969647};
        STYLEABLE_B1 = new int[]{16842931, 2130969176, 2130969177, 2130969178, 2130969227, 2130969240, 2130969241};
        STYLEABLE_C1 = new int[]{2130968640, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968917, 2130968918, 2130968919, 2130969395};
        STYLEABLE_D1 = new int[]{2130968638, 2130968639, 2130968664, 2130968839, 2130968957, 2130969069, 2130969620, 2130969754};
        STYLEABLE_E1 = new int[]{2130968835, 2130968972, 2130969008, 2130969082, 2130969601, 2130969606};
        STYLEABLE_F1 = new int[]{2130968668, 2130968669};
        STYLEABLE_I1 = new int[]{16842766, 2130968658, 2130968659, 2130968686, 2130968972, 2130968988, 2130969017, 2130969022, 2130969082, 2130969092, 2130969339, 2130969526, 2130969552, 2130969587, 2130969590, 2130969601, 2130969818};
        // Its single value, 2130968668, equals index 0 of STYLEABLE_F1, which has one more entry,
        // 2130968669.
        STYLEABLE_Y1 = new int[]{2130968668};
        STYLEABLE_a2 = new int[]{2130969154, 2130969258};
        STYLEABLE_d2 = new int[]{2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061};
        STYLEABLE_e2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969053, 2130969062, 2130969063, 2130969064, 2130969815};
        STYLEABLE_f2 = new int[]{16843017, 16843264, 2130969066};
        // All twelve entries lie below 17 million, as in STYLEABLE_h, STYLEABLE_r and
        // STYLEABLE_y2.
        STYLEABLE_j2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        STYLEABLE_k2 = new int[]{16843173, 16844052};
        STYLEABLE_l2 = new int[]{2130968630, 2130968682, 2130968740, 2130968887, 2130968907, 2130969120, 2130969121, 2130969122, 2130969123, 2130969475, 2130969554, 2130969555, 2130969556, 2130969830};
        STYLEABLE_m2 = new int[]{2130969477, 2130969479, 2130969480, 2130969483};
        // 19 entries. Compared with STYLEABLE_o2, it also holds 16843552, 16843553 and 2130969806,
        // and it lacks the five values from 2130969832 onward.
        STYLEABLE_n2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968909, 2130969068, 2130969432, 2130969434, 2130969806, 2130969808, 2130969810};
        STYLEABLE_o2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968909, 2130969068, 2130969432, 2130969434, 2130969808, 2130969810, 2130969832, 2130969833, 2130969834, 2130969835, 2130969836};
        STYLEABLE_p2 = new int[]{2130968909, 2130968952, 2130969068, 2130969163, 2130969434, 2130969492, 2130969494, 2130969495, 2130969496, 2130969497, 2130969613, 2130969808};
        // 21 entries, and the first 16 match STYLEABLE_o2 in value and order. The last five run
        // from 2130969831 to 2130969835 here and from 2130969832 to 2130969836 there, so index 16
        // reads 2130969831 in this array and 2130969832 in STYLEABLE_o2.
        STYLEABLE_q2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968909, 2130969068, 2130969432, 2130969434, 2130969808, 2130969810, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835};
        STYLEABLE_r2 = new int[]{2130969068, 2130969434, 2130969435, 2130969436, 2130969465, 2130969467, 2130969468, 2130969812, 2130969813, 2130969814, 2130969825, 2130969826, 2130969827};
        // Holds the run from 2130969181 to 2130969226 except for 2130969215, a value that
        // STYLEABLE_G4 does hold. Every value after that point therefore sits one index closer to
        // the run's start than it would without the hole.
        STYLEABLE_s2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968665, 2130968666, 2130968667, 2130968773, 2130968868, 2130968869, 2130969072, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969228, 2130969229, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969242, 2130969252, 2130969338, 2130969344, 2130969397, 2130969402};
        STYLEABLE_t2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968942, 2130968947, 2130969392, 2130969600};
        STYLEABLE_u2 = new int[]{16842931, 16842996, 16842997, 16843137};
        STYLEABLE_v2 = new int[]{2130969124, 2130969128};
        STYLEABLE_y2 = new int[]{16843436, 16843437};
        STYLEABLE_z2 = new int[]{2130968651, 2130968652, 2130968653, 2130968654};
        STYLEABLE_E2 = new int[]{2130969295, 2130969296, 2130969297, 2130969298, 2130969299};
        STYLEABLE_F2 = new int[]{16843296};
        // 21 entries. Index 0 is 16842964, which is also index 0 of STYLEABLE_k, STYLEABLE_B4 and
        // STYLEABLE_n8.
        STYLEABLE_H2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968658, 2130968659, 2130968895, 2130968972, 2130969105, 2130969107, 2130969108, 2130969109, 2130969112, 2130969113, 2130969552, 2130969587, 2130969590, 2130969650, 2130969651};
        STYLEABLE_b3 = new int[]{2130968779, 2130969583, 2130969610};
        STYLEABLE_f3 = new int[]{16843277, 2130968920, 2130968921, 2130968922, 2130968923, 2130969461, 2130969537, 2130969848, 2130969849, 2130969850};
        STYLEABLE_o3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969138, 2130969147, 2130969148, 2130969155, 2130969156, 2130969160};
        STYLEABLE_z3 = new int[]{16843237, 2130968758, 2130968781, 2130968783, 2130968784, 2130968785, 2130969552, 2130969587, 2130969590, 2130969644, 2130969650, 2130969651};
        STYLEABLE_J3 = new int[]{2130968753, 2130969819};
        // Holds the same two values as STYLEABLE_J3 but is a separate array. STYLEABLE_J3 ==
        // STYLEABLE_M3 is false, while java.util.Arrays.equals on the two is true, and writing to
        // an element of one leaves the other unchanged.
        STYLEABLE_M3 = new int[]{2130968753, 2130969819};
        // These two values also appear next to each other, in this order, in STYLEABLE_O,
        // STYLEABLE_j0, STYLEABLE_I1, STYLEABLE_H2, STYLEABLE_z3, STYLEABLE_B4, STYLEABLE_d5 and
        // STYLEABLE_K6.
        STYLEABLE_P3 = new int[]{2130969587, 2130969590};
        STYLEABLE_S3 = new int[]{16843958, 16844159, 2130969257};
        // Differs from STYLEABLE_S3 only at index 0, which holds 16842804 here and 16843958 there.
        // Indexes 1 and 2 hold the same values in both.
        STYLEABLE_W3 = new int[]{16842804, 16844159, 2130969257};
        STYLEABLE_a4 = new int[]{2130968823, 2130969164};
        STYLEABLE_b4 = new int[]{2130969454, 2130969655, 2130969775};
        STYLEABLE_f4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        // 23 entries, and the first 13 lie below 17 million. The value 16842766 at index 1 is
        // index 0 in STYLEABLE_I1, STYLEABLE_f4, STYLEABLE_e5 and STYLEABLE_K6.
        STYLEABLE_g4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968629, 2130968872, 2130969112, 2130969113, 2130969464, 2130969595, 2130969793};
        STYLEABLE_h4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969525, 2130969652};
        STYLEABLE_i4 = new int[]{2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408};
        STYLEABLE_j4 = new int[]{2130968632, 2130968633, 2130968952, 2130969431, 2130969433, 2130969492, 2130969530, 2130969531, 2130969532, 2130969808};
        STYLEABLE_k4 = new int[]{2130969466, 2130969469};
        STYLEABLE_l4 = new int[]{2130968636, 2130968908, 2130969172, 2130969409, 2130969432, 2130969602};
        STYLEABLE_m4 = new int[]{2130968924, 2130969173};
        STYLEABLE_n4 = new int[]{2130969703, 2130969704, 2130969705};
        STYLEABLE_o4 = new int[]{2130968658, 2130968972, 2130969137, 2130969142, 2130969143, 2130969146, 2130969158, 2130969159, 2130969160, 2130969169, 2130969393};
        STYLEABLE_A4 = new int[]{2130969075, 2130969394};
        // 23 entries, with the shared pair 2130969587 and 2130969590 at the last two indexes, 21
        // and 22.
        STYLEABLE_B4 = new int[]{16842964, 16842973, 16843039, 2130968972, 2130969075, 2130969137, 2130969139, 2130969141, 2130969142, 2130969143, 2130969144, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969157, 2130969160, 2130969393, 2130969587, 2130969590};
        STYLEABLE_C4 = new int[]{2130968819, 2130969702};
        STYLEABLE_D4 = new int[]{2130968641, 2130968949, 2130968950, 2130968951, 2130969256, 2130969334, 2130969343, 2130969437, 2130969459, 2130969471, 2130969553, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969794, 2130969795, 2130969796};
        STYLEABLE_E4 = new int[]{16843126, 16843465, 2130969474};
        STYLEABLE_F4 = new int[]{2130969641};
        STYLEABLE_G4 = new int[]{16842972, 16843551, 2130969215, 2130969432, 2130969828};
        // A single entry, 2130969318, which is also index 1 of STYLEABLE_o1.
        STYLEABLE_H4 = new int[]{2130969318};
        STYLEABLE_J4 = new int[]{2130969399, 2130969821};
        STYLEABLE_M4 = new int[]{2130969476, 2130969482};
        STYLEABLE_N4 = new int[]{16842948, 16842987, 16842993, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969174, 2130969550, 2130969619, 2130969634};
        STYLEABLE_O4 = new int[]{2130969133};
        STYLEABLE_P4 = new int[]{2130968675};
        STYLEABLE_R4 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968825, 2130968863, 2130968925, 2130969071, 2130969114, 2130969171, 2130969533, 2130969534, 2130969572, 2130969573, 2130969653, 2130969662, 2130969829};
        STYLEABLE_S4 = new int[]{2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900};
        STYLEABLE_d5 = new int[]{2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130969587, 2130969590, 2130969650, 2130969651};
        // 22 entries, and the run 2130969755 to 2130969759 occupies indexes 9 to 13.
        STYLEABLE_e5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969073, 2130969074, 2130969167, 2130969168, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969763, 2130969764, 2130969765, 2130969769, 2130969798, 2130969799, 2130969800, 2130969802};
        STYLEABLE_A5 = new int[]{2130969615, 2130969616, 2130969617};
        STYLEABLE_B5 = new int[]{16843039, 2130968612, 2130968634, 2130968655, 2130968658, 2130968659, 2130968972, 2130969335};
        STYLEABLE_K5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969509};
        STYLEABLE_L5 = new int[]{16842960, 2130968870};
        // Holds the same six values as STYLEABLE_h in the same order, yet it is a distinct array
        // object, so either one can be changed without affecting the other.
        STYLEABLE_M5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        STYLEABLE_N5 = new int[]{16843161};
        STYLEABLE_O5 = new int[]{2130968926};
        STYLEABLE_P5 = new int[]{16843044, 16843045, 16843074, 2130969604, 2130969627, 2130969667, 2130969668, 2130969672, 2130969760, 2130969761, 2130969762, 2130969797, 2130969804, 2130969805};
        STYLEABLE_Q5 = new int[]{2130969819};
        STYLEABLE_S5 = new int[]{16842754, 16842994, 16843087};
        // 26 values from 2130969675 to 2130969701, with 2130969698 absent. For index i up to 22
        // the value is 2130969675 + i, and after that it is 2130969676 + i: index 22 holds
        // 2130969697 and index 23 holds 2130969699.
        STYLEABLE_T5 = new int[]{2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696, 2130969697, 2130969699, 2130969700, 2130969701};
        STYLEABLE_u6 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969054, 2130969063, 2130969706, 2130969742};
        STYLEABLE_I6 = new int[]{2130969740};
        // 65 entries, valid indexes 0 to 64. The largest ATTR_ value, 64, is its last valid index,
        // and index 65 would throw.
        STYLEABLE_K6 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130969000, 2130969077, 2130969078, 2130969079, 2130969080, 2130969085, 2130969086, 2130969087, 2130969088, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969502, 2130969503, 2130969504, 2130969522, 2130969523, 2130969524, 2130969587, 2130969590, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 2130969659, 2130969660, 2130969661};
        STYLEABLE_W7 = new int[]{16842804, 2130968986, 2130968987};
        // 30 entries. It holds 2130968873 to 2130968878 at indexes 5 to 10, the same six values
        // that STYLEABLE_a holds at indexes 3 to 8.
        STYLEABLE_a8 = new int[]{16842927, 16843072, 2130968747, 2130968833, 2130968834, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130969275, 2130969276, 2130969336, 2130969393, 2130969452, 2130969453, 2130969509, 2130969654, 2130969656, 2130969657, 2130969774, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785};
        STYLEABLE_b8 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968658};
        STYLEABLE_j8 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969806};
        STYLEABLE_k8 = new int[]{16842960, 2130968648, 2130968866, 2130968867, 2130968966, 2130969173, 2130969429, 2130969492, 2130969635, 2130969807, 2130969809};
        STYLEABLE_l8 = new int[]{2130968870, 2130969546, 2130969547, 2130969548, 2130969549};
        // Five entries. Index 1 holds 16842970, which is also index 0 of STYLEABLE_R4.
        STYLEABLE_m8 = new int[]{16842752, 16842970, 2130969478, 2130969481, 2130969752};
        STYLEABLE_n8 = new int[]{16842964, 2130968658, 2130968659};
        // The single value 16842948 is also index 0 of STYLEABLE_w1, STYLEABLE_x1, STYLEABLE_z1,
        // STYLEABLE_s2 and STYLEABLE_N4, and index 1 of STYLEABLE_t2.
        STYLEABLE_o8 = new int[]{16842948};
        // The last assignment. Once it completes, every STYLEABLE_ field is non-null. The JVM runs
        // a class initializer under a lock, so any other thread reading these fields waits until
        // the initializer finishes and then sees the filled arrays.
        STYLEABLE_p8 = new int[]{16842960, 16842994, 16842995};
    }
}
