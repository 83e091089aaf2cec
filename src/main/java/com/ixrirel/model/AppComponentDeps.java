/*
 * Declares an empty class whose only content is the class-level annotation below. Anything read
 * from this type therefore comes from that annotation's three class-literal attributes, not from
 * fields or methods. aggregatedDeps holds a long list of classes, most imported from
 * app.hilt.registry and some written with the yn package prefix. rootDeps holds a single class,
 * and defineComponentDeps holds fifteen classes from the un package. Nothing in the class creates
 * instances or runs code; the long import block exists so that the short names in aggregatedDeps
 * resolve.
 */
package com.ixrirel.model;

import app.hilt.registry.a0_2;
import app.hilt.registry.a1_2;
import app.hilt.registry.a2_2;
import app.hilt.registry.a3_2;
import app.hilt.registry.a4_2;
import app.hilt.registry.a5_2;
import app.hilt.registry.b0_2;
import app.hilt.registry.b1_2;
import app.hilt.registry.b2;
import app.hilt.registry.b3_2;
import app.hilt.registry.b4_2;
import app.hilt.registry.c0_2;
import app.hilt.registry.c1_2;
import app.hilt.registry.c2_2;
import app.hilt.registry.c3_2;
import app.hilt.registry.c4_2;
import app.hilt.registry.d0_2;
import app.hilt.registry.d1_2;
import app.hilt.registry.d2_2;
import app.hilt.registry.d3_2;
import app.hilt.registry.d4_2;
import app.hilt.registry.e0_2;
import app.hilt.registry.e1_2;
import app.hilt.registry.e2_2;
import app.hilt.registry.e3_2;
import app.hilt.registry.e4_2;
import app.hilt.registry.f0_2;
import app.hilt.registry.f1_2;
import app.hilt.registry.f2_2;
import app.hilt.registry.f3_2;
import app.hilt.registry.f4_2;
import app.hilt.registry.f_2;
import app.hilt.registry.g0_2;
import app.hilt.registry.g1_2;
import app.hilt.registry.g2_2;
import app.hilt.registry.g3_2;
import app.hilt.registry.g4_2;
import app.hilt.registry.g_2;
import app.hilt.registry.h1_2;
import app.hilt.registry.h2_2;
import app.hilt.registry.h3_2;
import app.hilt.registry.h4_2;
import app.hilt.registry.h_2;
import app.hilt.registry.i1_2;
import app.hilt.registry.i2_2;
import app.hilt.registry.i3_2;
import app.hilt.registry.i4_2;
import app.hilt.registry.i_2;
import app.hilt.registry.j0_2;
import app.hilt.registry.j1_2;
import app.hilt.registry.j2_2;
import app.hilt.registry.j3_2;
import app.hilt.registry.j4_2;
import app.hilt.registry.j_2;
import app.hilt.registry.k0_2;
import app.hilt.registry.k1_2;
import app.hilt.registry.k2_2;
import app.hilt.registry.k3_2;
import app.hilt.registry.k4_2;
import app.hilt.registry.k_2;
import app.hilt.registry.l0_2;
import app.hilt.registry.l1_2;
import app.hilt.registry.l2_2;
import app.hilt.registry.l3_2;
import app.hilt.registry.l4_2;
import app.hilt.registry.l_2;
import app.hilt.registry.m0_2;
import app.hilt.registry.m1_2;
import app.hilt.registry.m2_2;
import app.hilt.registry.m3_2;
import app.hilt.registry.m4_2;
import app.hilt.registry.m_2;
import app.hilt.registry.n0_2;
import app.hilt.registry.n1_2;
import app.hilt.registry.n2_2;
import app.hilt.registry.n3_2;
import app.hilt.registry.n4_2;
import app.hilt.registry.n_2;
import app.hilt.registry.o0_2;
import app.hilt.registry.o1_2;
import app.hilt.registry.o2_2;
import app.hilt.registry.o3_2;
import app.hilt.registry.o4_2;
import app.hilt.registry.o_2;
import app.hilt.registry.p1_2;
import app.hilt.registry.p2_2;
import app.hilt.registry.p3_2;
import app.hilt.registry.p4_2;
import app.hilt.registry.p_2;
import app.hilt.registry.q1_2;
import app.hilt.registry.q2_2;
import app.hilt.registry.q3_2;
import app.hilt.registry.q4_2;
import app.hilt.registry.q_2;
import app.hilt.registry.r1_2;
import app.hilt.registry.r2_2;
import app.hilt.registry.r3_2;
import app.hilt.registry.r4_2;
import app.hilt.registry.r_2;
import app.hilt.registry.s1_2;
import app.hilt.registry.s2_2;
import app.hilt.registry.s3_2;
import app.hilt.registry.s4_2;
import app.hilt.registry.s_2;
import app.hilt.registry.t1_2;
import app.hilt.registry.t2_2;
import app.hilt.registry.t3_2;
import app.hilt.registry.t4_2;
import app.hilt.registry.t_2;
import app.hilt.registry.u0_2;
import app.hilt.registry.u1_2;
import app.hilt.registry.u2_2;
import app.hilt.registry.u3_2;
import app.hilt.registry.u4_2;
import app.hilt.registry.u_2;
import app.hilt.registry.v0_2;
import app.hilt.registry.v1_2;
import app.hilt.registry.v2_2;
import app.hilt.registry.v3_2;
import app.hilt.registry.v4_2;
import app.hilt.registry.v_2;
import app.hilt.registry.w0_2;
import app.hilt.registry.w1_2;
import app.hilt.registry.w2_2;
import app.hilt.registry.w3_2;
import app.hilt.registry.w4_2;
import app.hilt.registry.w_2;
import app.hilt.registry.x0_2;
import app.hilt.registry.x1_2;
import app.hilt.registry.x2_2;
import app.hilt.registry.x3_2;
import app.hilt.registry.x4_2;
import app.hilt.registry.x_2;
import app.hilt.registry.y0_2;
import app.hilt.registry.y1_2;
import app.hilt.registry.y2_2;
import app.hilt.registry.y3_2;
import app.hilt.registry.y4_2;
import app.hilt.registry.y_2;
import app.hilt.registry.z0_2;
import app.hilt.registry.z1_2;
import app.hilt.registry.z2_2;
import app.hilt.registry.z3;
import app.hilt.registry.z4_2;
import app.hilt.registry.z_2;

/**
 * Every value is a class literal, so each listed type must exist at compile time, and dropping an
 * import without qualifying the matching entry stops compilation. aggregatedDeps holds 131 entries
 * in a fixed pattern: letters a to z with no digit, then a to z with each digit 0 through 4, then
 * a5_2. Entries such as yn.a_2 to yn.e_2, yn.h0_2, yn.i0_2 and yn.p0_2 to yn.t0_2 have no import,
 * so they are written with their package. defineComponentDeps runs un.a_2 to un.o_2 in letter
 * order.
 */
@nn.a_2(
    aggregatedDeps = {
        yn.a_2.class, yn.b_2.class, yn.c_2.class, yn.d_2.class, yn.e_2.class, f_2.class, g_2.class,
        h_2.class, i_2.class, j_2.class, k_2.class, l_2.class, m_2.class, n_2.class, o_2.class, p_2.class, q_2.class,
        r_2.class, s_2.class, t_2.class, u_2.class, v_2.class, w_2.class, x_2.class, y_2.class, z_2.class, a0_2.class,
        b0_2.class, c0_2.class, d0_2.class, e0_2.class, f0_2.class, g0_2.class, yn.h0_2.class, yn.i0_2.class,
        j0_2.class, k0_2.class, l0_2.class, m0_2.class, n0_2.class, o0_2.class, yn.p0_2.class, yn.q0_2.class,
        yn.r0_2.class, yn.s0_2.class, yn.t0_2.class, u0_2.class, v0_2.class, w0_2.class, x0_2.class, y0_2.class,
        z0_2.class, a1_2.class, b1_2.class, c1_2.class, d1_2.class, e1_2.class, f1_2.class, g1_2.class, h1_2.class,
        i1_2.class, j1_2.class, k1_2.class, l1_2.class, m1_2.class, n1_2.class, o1_2.class, p1_2.class, q1_2.class,
        r1_2.class, s1_2.class, t1_2.class, u1_2.class, v1_2.class, w1_2.class, x1_2.class, y1_2.class, z1_2.class,
        a2_2.class, b2.class, c2_2.class, d2_2.class, e2_2.class, f2_2.class, g2_2.class, h2_2.class, i2_2.class,
        j2_2.class, k2_2.class, l2_2.class, m2_2.class, n2_2.class, o2_2.class, p2_2.class, q2_2.class, r2_2.class,
        s2_2.class, t2_2.class, u2_2.class, v2_2.class, w2_2.class, x2_2.class, y2_2.class, z2_2.class, a3_2.class,
        b3_2.class, c3_2.class, d3_2.class, e3_2.class, f3_2.class, g3_2.class, h3_2.class, i3_2.class, j3_2.class,
        k3_2.class, l3_2.class, m3_2.class, n3_2.class, o3_2.class, p3_2.class, q3_2.class, r3_2.class, s3_2.class,
        t3_2.class, u3_2.class, v3_2.class, w3_2.class, x3_2.class, y3_2.class, z3.class, a4_2.class, b4_2.class,
        c4_2.class, d4_2.class, e4_2.class, f4_2.class, g4_2.class, h4_2.class, i4_2.class, j4_2.class, k4_2.class,
        l4_2.class, m4_2.class, n4_2.class, o4_2.class, p4_2.class, q4_2.class, r4_2.class, s4_2.class, t4_2.class,
        u4_2.class, v4_2.class, w4_2.class, x4_2.class, y4_2.class, z4_2.class, a5_2.class },
    rootDeps = ln.a_2.class,
    defineComponentDeps = {
        un.a_2.class,
        un.b_2.class,
        un.c_2.class,
        un.d_2.class,
        un.e_2.class,
        un.f_2.class,
        un.g_2.class,
        un.h_2.class,
        un.i_2.class,
        un.j_2.class,
        un.k_2.class,
        un.l_2.class,
        un.m_2.class,
        un.n_2.class,
        un.o_2.class })
public class AppComponentDeps {}
